/*
 * Closes the paste confirmation dialog that SearchPasteLongClickListener builds when its cancel
 * button is tapped, leaving the search input untouched.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DialogCancelClickListener implements View.OnClickListener {
	
	final SearchPasteLongClickListener outer;
	
	final ConfirmDialog dialog;
	
	DialogCancelClickListener(SearchPasteLongClickListener outer, ConfirmDialog dialog) {
		this.outer = outer;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismissDialog();
	}
}
