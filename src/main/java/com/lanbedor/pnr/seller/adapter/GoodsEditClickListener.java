/*
 * Hands one goods row's bean to GoodsManageActivity.editGoods on click; the adapter's context must
 * be that activity, or the cast throws ClassCastException.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.GoodsManageActivity;
import com.lanbedor.pnr.seller.beans.GoodsBean;

final class GoodsEditClickListener implements View.OnClickListener{
    final GoodsBean goods;
    final GoodsListAdapter adapter;
    
    GoodsEditClickListener(GoodsListAdapter adapter,GoodsBean goods){
        this.adapter = adapter;
        this.goods = goods;
    }
    
    @Override
    public final void onClick(View v) {
        ((GoodsManageActivity) adapter.context).editGoods(goods);
    }
}
