/*
 * Cancel-button handler for a CommonDialog shown by CreditOrderDetailActivity. It only dismisses
 * the dialog and makes no order call, unlike ConfirmDialogOkListener.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ConfirmDialogCancelListener implements View.OnClickListener {
	final CreditOrderDetailActivity owner;
	final CommonDialog commonDialog;
	
	ConfirmDialogCancelListener (CreditOrderDetailActivity owner, CommonDialog commonDialog) {
		this.owner = owner;
		this.commonDialog = commonDialog;
	}
	
	@Override
	public final void onClick(View v) {
		commonDialog.dismiss();
	}
}
