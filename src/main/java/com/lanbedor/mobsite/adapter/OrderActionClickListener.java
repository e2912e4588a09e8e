/*
 * On click, sends the adapter's handler a message whose what is the action code chosen in
 * MyOrderListAdapter.getView (1 pay, 2 confirm pickup, 3 comment, 4 confirm receipt, 0 none) and
 * whose obj is the order.
 */
package com.lanbedor.mobsite.adapter;

import android.os.Message;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.Order;

final class OrderActionClickListener implements View.OnClickListener {
    private Order order;
    final MyOrderListAdapter adapter;
    private int what;

    public OrderActionClickListener(MyOrderListAdapter adapter, int what, Order order) {
        this.adapter = adapter;
        this.what = what;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        Message msg = adapter.handler.obtainMessage();
        msg.what = what;
        msg.obj = order;
        adapter.handler.sendMessage(msg);
    }

}
