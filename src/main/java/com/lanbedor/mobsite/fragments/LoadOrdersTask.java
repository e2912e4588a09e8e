/*
 * Delayed runnable from loadOrders; it requests the page at the fragment's current pageIndex for
 * its orderStatus and payTypes.
 */
package com.lanbedor.mobsite.fragments;

final class LoadOrdersTask implements Runnable {
	final MyOrderListFragment fragment;

	LoadOrdersTask(MyOrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.listPresenter.getOrders(this.fragment.orderStatus, this.fragment.pageIndex, this.fragment.payTypes);	
	}
}
