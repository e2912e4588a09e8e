/*
 * Confirm handler for the pay-password dialog of a withdrawal. An empty entry shows a toast and
 * leaves the dialog open. Otherwise withdraw runs with the stored preId and the password, and the
 * dialog closes.
 */
package com.lanbedor.pnr.seller;

import android.text.TextUtils;
import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.componets.InputDialog;

final class CashOutPasswordListener implements View.OnClickListener {
    final CashOutIndexActivity activity;
    final InputDialog dialog;
    final String preId;
    
    CashOutPasswordListener(CashOutIndexActivity activity, InputDialog dialog, String preId) {
	    super();
	    this.activity = activity;
	    this.dialog = dialog;
	    this.preId = preId;
    }

	@Override
	public final void onClick(View v) {
		final String paypass = dialog.getInput();
		if (TextUtils.isEmpty(paypass)) {
			AppUtils.showLongToast("请输入您的支付密码");
		} else {
			CashOutIndexActivity.withdraw(activity, preId, paypass);
			dialog.dismissDialog();
		}
	}
	
}
