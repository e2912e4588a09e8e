/*
 * Row click handler created by OrderDetailProductAdapter that opens the goods detail screen for
 * one product. It uses the adapter's activity as both context and launcher.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

/**
 * 订单列表内的商品点击事件
 * 
 */
final class ProductClickListener implements View.OnClickListener {

    final OrderDetailProductAdapter adapter;
    private final OrderProduct product;

    ProductClickListener(final OrderDetailProductAdapter adapter, final OrderProduct product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
        // The product id is sent as a String under the goods_id extra.
        intent.putExtra("goods_id", "" + product.getId());
        adapter.activity.startActivity(intent);
    }
}
