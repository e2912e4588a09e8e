/*
 * Click handler for the agree button on state 15 order rows: once the adapter's shared tap check
 * passes, it asks the callback to open the agree confirmation for this order.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class AgreeShezhangClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    AgreeShezhangClickListener(OrderListAdapter adapter, OrderBean bean)
    {
	this.adapter = adapter;
	this.order = bean;
    }
    
    @Override
    public void onClick(View v)
    {
	// 防止双击
	if (OrderListAdapter.checkClickInterval(adapter)) {
	    adapter.callback.openConfirmShezhang(order);
	}
    }
}
