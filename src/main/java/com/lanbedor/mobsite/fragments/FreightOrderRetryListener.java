/*
 * Retry button for FreightOrderFragment: it shows the order list again and reloads it with the
 * loading dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class FreightOrderRetryListener implements View.OnClickListener {
	final FreightOrderFragment fragment;
	FreightOrderRetryListener(FreightOrderFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onClick(View v) {
		fragment.showOrderList(); // 显示订单列表
		fragment.loadOrders(true);
	}
}
