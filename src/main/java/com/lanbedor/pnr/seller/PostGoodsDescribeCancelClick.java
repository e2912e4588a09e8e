/*
 * Click listener that dismisses the describe screen's imagePicker, whatever view it is attached
 * to.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class PostGoodsDescribeCancelClick implements View.OnClickListener {
    final PostGoodsDescribeActivity activity;

    PostGoodsDescribeCancelClick(PostGoodsDescribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imagePicker.dismiss();
    }
}
