/*
 * Each listener is built for one order and one action code. On click it posts a message, and the
 * adapter's handler receives the message on that handler's own thread.
 */
package com.lanbedor.mobsite.adapter;

import android.os.Message;
import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.Order;

/**
 * Sends the order and the action code to the owning adapter's handler.
 */
final class OrderClickListener implements View.OnClickListener {

    private int what;

    private Order order;

    final OrderListAdapter owner;

    public OrderClickListener(OrderListAdapter owner, int what, Order order) {
        this.owner = owner;
        this.what = what;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // obtainMessage takes a pooled Message already aimed at this handler. what carries the
        // action code and obj carries the order.
        Message mesg = owner.handler.obtainMessage();
        mesg.what = what;
        mesg.obj = order;
        owner.handler.sendMessage(mesg);
    }

}
