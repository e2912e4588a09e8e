/*
 * Opens the goods detail screen for one order product. The listener keeps the adapter, used only
 * for its context, and the product; a click starts GoodsDetailActivity from that context.
 */
package com.lanbedor.mobsite.adapter;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.GoodsDetailActivity;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

/**
 * 点击商品项，跳转至商品详情
 */
final class OrderProductClickListener implements View.OnClickListener {
    final OrderProduct product;
    final OrderProductAdapter adapter;
    OrderProductClickListener(OrderProductAdapter orderProductAdapter, OrderProduct product) {
        this.adapter = orderProductAdapter;
        this.product = product;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.context, GoodsDetailActivity.class);
        // The id is turned into a String by concatenating an empty string, so the extra is always
        // sent as a String.
        intent.putExtra("goods_id", product.getId() + "");
        this.adapter.context.startActivity(intent);
    }
}
