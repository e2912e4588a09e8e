/*
 * On click, and only when the owner's isRepeatClick returns true, calls the owner's
 * showDeleteOrderDialog with this order's id, 2 and true; the order object itself is not passed.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * 订单状态处理监听.
 */
final class OrderStatusUpdateListener implements View.OnClickListener {
	final AgentOrderDetailBaseFragment owner;
	final BaseAgentOrder order;

	OrderStatusUpdateListener(AgentOrderDetailBaseFragment owner, BaseAgentOrder order) {
		this.owner = owner;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if(owner.isRepeatClick()) {
			// 订单处理
			owner.showDeleteOrderDialog(order.getOrderId(),
					2, true);
		}
	}
}
