/*
 * Handles the confirm-money button on state 10 orders with pay type 20. After the shared tap
 * check, delivery type 30 opens a receipt confirmation dialog, and any other type opens the
 * receipt dialog with a fixed path string.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;

final class ReceiveMoneyClickListener implements View.OnClickListener
{
    final OrderListAdapter adapter;
    final OrderBean order;
    
    ReceiveMoneyClickListener(OrderListAdapter adapter, OrderBean bean)
    {
	this.adapter = adapter;
	this.order = bean;
    }
    
    @Override
    public void onClick(View v)
    {
	// 防止双击
	if (OrderListAdapter.checkClickInterval(adapter)) {
	    if(order.getDeliveryType() == 30){
		this.adapter.callback.showConfirmReceiptDialog(order);
	    }else{
		this.adapter.callback.showReceiptDialog(order, "/mobsiteApp/seller/order/comfirmReceiveMoney.do");
	    }
	}
    }
}
