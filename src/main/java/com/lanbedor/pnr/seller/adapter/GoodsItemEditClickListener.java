/*
 * Passes one status row's goods bean to GoodsManageActivity.editGoods on click; the status
 * adapter's context must be that activity, or the cast throws.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.beans.GoodsBean;

final class GoodsItemEditClickListener implements View.OnClickListener {
    final GoodsBean goods;
    final GoodsStatusAdapter adapter;

    GoodsItemEditClickListener(GoodsStatusAdapter adapter, GoodsBean goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public final void onClick(View v) {
        ((GoodsManageActivity) adapter.context).editGoods(goods);
    }
}
