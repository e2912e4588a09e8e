/*
 * Click handler for the left cancel button on state 40 and 45 orders with pay type 40: once the
 * shared tap check passes, it opens the callback's cancel-order dialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class CancelOrderClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    CancelOrderClickListener(OrderListAdapter adapter, OrderBean bean)
    {
	this.adapter = adapter;
	this.order = bean;
    }
    
    @Override
    public void onClick(View v)
    {
	// 防止双击
	if (OrderListAdapter.checkClickInterval(adapter)) {
	    adapter.callback.showCancelOrderDialog(order);
	}
    }
}
