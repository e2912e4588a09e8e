/*
 * Click handler that opens CashPwdResetSMSActivity without waiting for a result, then closes the
 * input dialog. It sends no request of its own.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.CashPwdResetSMSActivity;
import com.lanbedor.pnr.seller.componets.InputDialog;

final class ResetCashPwdClickListener implements View.OnClickListener{
	
	final OrderActionFragment owner;
	final InputDialog dialog;

	ResetCashPwdClickListener(OrderActionFragment owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		owner.startActivity(new Intent(this.owner.activity, CashPwdResetSMSActivity.class));
		this.dialog.dismissDialog();
	}

}
