/*
 * Closes the confirm dialog shared on the owning adapter, reached through the CallConfirmListener
 * that installed this handler.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;

final class CallCancelListener implements View.OnClickListener {

	final CallConfirmListener parent;

	CallCancelListener(CallConfirmListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(View v) {
		parent.adapter.confirmDialog.dismissDialog();
	}
	
}
