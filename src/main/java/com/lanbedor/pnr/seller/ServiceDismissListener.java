/*
 * Cancel handler for the ConfirmDialog in TransForbiddenActivity. It only dismisses the dialog, so
 * no call is placed.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class ServiceDismissListener implements View.OnClickListener {
    final TransForbiddenActivity activity;
    final ConfirmDialog dialog;
    
    ServiceDismissListener(TransForbiddenActivity activity, ConfirmDialog dialog) {
	    super();
	    this.activity = activity;
	    this.dialog = dialog;
    }

	@Override
	public final void onClick(View v) {
		dialog.dismissDialog();
	}
}
