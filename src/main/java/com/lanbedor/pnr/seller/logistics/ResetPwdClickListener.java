/*
 * Handles the forget-password link in the refund password dialog: it opens the SMS password reset
 * screen and then dismisses the dialog, so the password dialog has to be opened again afterwards.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.CashPwdResetSMSActivity;
import com.lanbedor.pnr.seller.componets.InputDialog;

final class ResetPwdClickListener implements View.OnClickListener {
	
	final RefundListFragment owner;
	final InputDialog dialog;
	
	ResetPwdClickListener(RefundListFragment owner, InputDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(owner.getActivity(),
				CashPwdResetSMSActivity.class);
		owner.startActivity(intent);
		
		dialog.dismissDialog();
	}

}
