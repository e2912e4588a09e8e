/*
 * Confirm handler for a dialog in TransForbiddenActivity that phones the help number and then
 * closes the dialog.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallServiceListener implements View.OnClickListener {
    final TransForbiddenActivity activity;
    final ConfirmDialog dialog;
    
    CallServiceListener(TransForbiddenActivity activity, ConfirmDialog dialog) {
	    super();
	    this.activity = activity;
	    this.dialog = dialog;
    }

	@Override
	public final void onClick(View v) {
		// The number comes from the seller_help_tel_number resource, not from helpTelText, which
		// TransForbiddenCallback may have updated from the server.
		final String tel = activity.getString(R.string.seller_help_tel_number);
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                + tel));
		activity.startActivity(intent);
		dialog.dismissDialog();
	}
}
