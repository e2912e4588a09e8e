/*
 * Retry button on the order-choosing error page: it hides the blank page and reloads the current
 * pageNum with the loading dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class ChooseOrderRetryListener implements View.OnClickListener {
	final FreightChooseOrderFragment fragment;
	ChooseOrderRetryListener(FreightChooseOrderFragment f) {
		this.fragment = f;
	}

	@Override
	public final void onClick(View v) {
		fragment.hideBlankView(); // 隐藏空白页
		fragment.loadOrders(true);
	}
}
