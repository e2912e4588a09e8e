/*
 * Cancel button for state 10 orders with pay type 10 and delivery type 30; unlike the other
 * listeners it skips checkClickInterval, so every tap opens the dialog.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class CancelUnpaidOrderClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    CancelUnpaidOrderClickListener(OrderListAdapter adapter, OrderBean bean)
    {
	this.adapter = adapter;
	this.order = bean;
    }
    
    @Override
    public void onClick(View v)
    {
	adapter.callback.showCancelOrderDialog(order);
    }
}
