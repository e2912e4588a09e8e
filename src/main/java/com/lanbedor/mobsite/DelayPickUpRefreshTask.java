/*
 * Runnable that reloads the order by asking orderController for the order with owner.orderId.
 */
package com.lanbedor.mobsite;

final class DelayPickUpRefreshTask implements Runnable {
	final CreditOrderDetailActivity owner;
	
	DelayPickUpRefreshTask (CreditOrderDetailActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.orderController.getOrderById(owner.orderId);
	}
}
