/*
 * Click handler for the left cancel button on state 30 orders with pay type 40; after the shared
 * tap check it opens the same cancel dialog as CancelOrderClickListener.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class CancelShezhangOrderClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    CancelShezhangOrderClickListener(OrderListAdapter adapter, OrderBean bean)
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
