/*
 * Opens SellerGoodsQRActivity for one goods item when clicked, using the adapter's context to
 * start it.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.SellerGoodsQRActivity;
import com.lanbedor.pnr.seller.beans.GoodsBean;

final class GoodsQrClickListener implements View.OnClickListener{
    final GoodsBean goods;
    final GoodsListAdapter adapter;
    
    GoodsQrClickListener(GoodsListAdapter adapter,GoodsBean goods){
        this.adapter = adapter;
        this.goods = goods;
    }
    
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.context,SellerGoodsQRActivity.class);
        // The pid is stored as a String extra under goods_id, so the receiver must read it as a
        // string; reading it as a long extra yields only the default.
        intent.putExtra("goods_id",String.valueOf(goods.getPid()));
        adapter.context.startActivity(intent);
    }
}
