/*
 * Closes the given CommonDialog on click and does nothing else, so a dialog button using it
 * dismisses the dialog without sending any request.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DismissDialogClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final CommonDialog dialog;
	
	DismissDialogClickListener(LogisticsOrderDetailFragment fragment, CommonDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}
