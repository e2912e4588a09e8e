/*
 * On a tap that passes OrderAdapter's click guard, opens RefundActivity with the order id under
 * "order_id". It first stores an OrderBean holding that id as the action fragment's currentOrder.
 * The activity is started for result with request code 11 through the adapter's context.
 */
package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.RefundActivity;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

final class DealRefundClickListener implements View.OnClickListener {
    final OrderAdapter adapter;
    BaseAgentOrder order;
    
    DealRefundClickListener(OrderAdapter owner, BaseAgentOrder order) {
        this.adapter = owner;
        this.order = order;
    }
    
    @Override
    public void onClick(View v) {
        if (OrderAdapter.isClickValid(adapter)) {
            // The adapter's context is cast to Activity to start for result, so it must be an
            // Activity or the cast throws.
            Intent it = new Intent(adapter.context, RefundActivity.class);
            it.putExtra("order_id", order.getOrderId());
            OrderBean bean = new OrderBean();
            bean.setOrderId(order.getOrderId());
            // The bean carries only the order id and is set before the activity starts.
            adapter.actionFragment.currentOrder = bean;
            ((Activity) adapter.context).startActivityForResult(it, 11);
        }
    }
    
}
