/*
 * Refuses the quote on the dialog's order. A new ApiClient posts the order id, and
 * RefuseQuoteCallback reloads the list on success.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.OrderBean;
import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

final class RefuseQuoteClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final OrderBean order;
	final ConfirmDialog dialog;

	RefuseQuoteClickListener(final OrderActionFragment owner, final OrderBean order, final ConfirmDialog dialog) {
		this.owner = owner;
		this.order = order;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		final PurchaseOrderReqBean request = new PurchaseOrderReqBean();
		request.setOrderId(this.order.getOrderId());
		final ApiClient api = new ApiClient(this.owner.activity, "/mobsiteApp/agentOrder/refuseQuote.do");
		api.requestJson(request, new RefuseQuoteCallback(this));
		// Because the dialog is closed here rather than in the callback, it is gone even when the
		// reply fails or carries an error code.
		this.dialog.dismissDialog();
	}
}
