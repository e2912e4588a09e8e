/*
 * Opens GoodsDetailActivity from the adapter's context for this row's goods, with the goods id
 * given as a string extra under goods_id.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.GoodsDetailActivity;

final class GoodsOpenListener implements View.OnClickListener {
    final CartListAdapter adapter;
    final CartItem item;

    GoodsOpenListener(CartListAdapter adapter, CartItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v){
        Intent intent = new Intent();
        intent.setClass(adapter.context, GoodsDetailActivity.class);
        intent.putExtra("goods_id", item.goodsId.toString());
        adapter.context.startActivity(intent);
    }
}
