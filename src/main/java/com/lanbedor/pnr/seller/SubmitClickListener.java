/*
 * Submit handler for edited goods, gated by isFirstLoad so that only one save runs at a time.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.beans.ModifyGoodsInfoBean;

final class SubmitClickListener implements View.OnClickListener {
    final EditGoodsInfoActivity activity;
    SubmitClickListener(EditGoodsInfoActivity activity){
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        if (activity.isFirstLoad) {
            ModifyGoodsInfoBean data = activity.collectGoodsInfo();
            if (data != null) {
                activity.submitGoodsInfo(data);
                // The gate closes only after a request is sent; if collectGoodsInfo returns null,
                // it stays open and nothing is sent. ModifyGoodsResponseHandler reopens it.
                activity.isFirstLoad = false;
            }
        }
    }
}
