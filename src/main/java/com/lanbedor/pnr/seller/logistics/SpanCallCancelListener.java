/*
 * Closes the confirm dialog opened by PhoneCallSpan when its right-hand button is tapped, so the
 * number is not dialed.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class SpanCallCancelListener implements View.OnClickListener {
	final PhoneCallSpan span;
	final ConfirmDialog dialog;

	SpanCallCancelListener(PhoneCallSpan span, ConfirmDialog dialog) {
		this.span = span;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismissDialog();
	}
}
