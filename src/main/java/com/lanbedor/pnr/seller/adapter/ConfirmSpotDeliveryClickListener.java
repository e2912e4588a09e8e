/*
 * Right-button handler for state 30 orders with delivery type 40; after the shared tap check it
 * opens the same send-stock confirmation that PostageConfirmClickListener uses.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class ConfirmSpotDeliveryClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    ConfirmSpotDeliveryClickListener(OrderListAdapter adapter, OrderBean bean)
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
