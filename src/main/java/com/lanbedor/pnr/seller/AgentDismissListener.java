/*
 * Cancel-button handler for a ConfirmDialog in AgentQuatoActivity. It only dismisses the dialog
 * and never touches the activity it holds.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class AgentDismissListener implements View.OnClickListener {
	final AgentQuatoActivity activity;
	final ConfirmDialog dialog;
	
    AgentDismissListener(AgentQuatoActivity activity, ConfirmDialog dialog) {
		super();
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
	}
}
