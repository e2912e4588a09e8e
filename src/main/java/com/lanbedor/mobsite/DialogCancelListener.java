/*
 * Cancel-button listener for the CommonDialog over the invalid-goods screen: a click only
 * dismisses the dialog and deletes nothing.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class DialogCancelListener implements View.OnClickListener {
	final InvalidGoodsActivity activity;
	final com.lanbedor.mobsite.componets.CommonDialog dialog;
	
	DialogCancelListener(InvalidGoodsActivity activity, com.lanbedor.mobsite.componets.CommonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}
}
