/*
 * Closes the payment dialog before acting, then takes one of two paths depending on payNow. If
 * payNow is true, it starts a real-amount payment for the order, and the resulting Intent returns
 * through ActivityLauncher32Listener under request code 32. If payNow is false, it confirms
 * receipt of the goods directly on the fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.dradelio.mobsite.getway.domain.protocol.Order;

final class ConfirmPayClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final ConfirmDialog dialog;
	final boolean payNow;
	final Order order;
	final OrderBean orderBean;

	ConfirmPayClickListener(final OrderActionFragment owner, final ConfirmDialog dialog, final boolean payNow,
			final Order order, final OrderBean orderBean) {
		this.owner = owner;
		this.dialog = dialog;
		this.payNow = payNow;
		this.order = order;
		this.orderBean = orderBean;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismissDialog();
		if (this.payNow) {
			PaymentLauncher.payOrderByRealAmount(this.owner.getActivity(), new ActivityLauncher32Listener(this),
					this.order);
		} else {
			// No payment runs on this branch: the bean's id is unboxed to long and passed with a
			// fixed token string.
			this.owner.confirmReceiveGoods(this.orderBean.getOrderId().longValue(), "payToken");
		}
	}
}
