/*
 * Dismisses the confirm dialog first, then asks the server to delete one order. The order id is
 * sent as a one-element list together with the acting user's role, and DeleteOrderCallback reacts
 * to the result.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.beans.PurchaseOrderReqBean;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;
import com.lanbedor.pnr.seller.net.ApiClient;

import java.util.Arrays;

final class DeleteOrderClickListener implements View.OnClickListener {
	final OrderActionFragment owner;
	final ConfirmDialog dialog;
	final Long orderId;
	final int opRole;
	final boolean finishActivity;

	DeleteOrderClickListener(final OrderActionFragment owner, final ConfirmDialog dialog, final Long orderId,
			final int opRole, final boolean finishActivity) {
		this.owner = owner;
		this.dialog = dialog;
		this.orderId = orderId;
		this.opRole = opRole;
		this.finishActivity = finishActivity;
	}

	@Override
	public final void onClick(final View v) {
		this.dialog.dismissDialog();

		final PurchaseOrderReqBean request = new PurchaseOrderReqBean();
		request.setOrderIdList(Arrays.asList(orderId));
		request.setOpUserRole(opRole);
		// A new ApiClient is made on every tap rather than cached in the fragment's apiRequests
		// array, as the seller-action listeners do.
		final ApiClient api = new ApiClient(this.owner.activity, "/mobsiteApp/agentOrder/deleteAgentOrder.do");
		api.requestJson(request, new DeleteOrderCallback(this));
	}
}
