/*
 * Right-button handler for state 30 orders with delivery type 20: after the adapter's shared tap
 * check it opens the send-stock confirmation for this order.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class PostageConfirmClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    PostageConfirmClickListener(OrderListAdapter adapter, OrderBean bean)
    {
	this.adapter = adapter;
	this.order = bean;
    }
    
    @Override
    public void onClick(View v)
    {
	// 防止双击
	if (OrderListAdapter.checkClickInterval(adapter)) {
	    adapter.callback.openConfirmSendStock(order);
	}
    }
}
