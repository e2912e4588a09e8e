/*
 * On click, opens GoodsDetailActivity for the bound product and passes its id under "goods_id".
 * The adapter's activity supplies the context and starts the screen.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

final class OrderProductClickListener implements View.OnClickListener {
    final OrderProductAdapter adapter;
    final OrderProduct product;

    OrderProductClickListener(OrderProductAdapter  orderProductAdapter, OrderProduct  orderProduct) {
        super();
        adapter = orderProductAdapter;
        product = orderProduct;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, GoodsDetailActivity.class);
        // Concatenating with "" makes the id a String extra rather than a number, so the receiver
        // must read it as a string.
        intent.putExtra("goods_id", "" + product.getId());
        adapter.activity.startActivity(intent);
    }
}
