/*
 * Confirm-button handler for CreditOrderDetailActivity's pickup dialog. It closes the dialog,
 * shows the owner's loading dialog and asks orderController to confirm pickup for owner.orderId.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ConfirmDialogOkListener implements View.OnClickListener {
	final CreditOrderDetailActivity owner;
	final CommonDialog commonDialog;
	
	ConfirmDialogOkListener (CreditOrderDetailActivity owner, CommonDialog commonDialog) {
		this.owner = owner;
		this.commonDialog = commonDialog;
	}
	
	@Override
	public final void onClick(View v) {
		commonDialog.dismiss();
		owner.loadingDialog.show();
		owner.orderController.confirmPickUp(owner.orderId, "data");
	}
}
