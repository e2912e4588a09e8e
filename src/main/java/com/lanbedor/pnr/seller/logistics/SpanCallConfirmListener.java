/*
 * Dials the phone number held by the PhoneCallSpan through an ACTION_CALL intent started from the
 * span's fragment, then closes the confirm dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class SpanCallConfirmListener implements View.OnClickListener {
	final PhoneCallSpan span;
	final ConfirmDialog dialog;

	SpanCallConfirmListener(PhoneCallSpan span, ConfirmDialog dialog) {
		this.span = span;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The number is appended to tel: unchanged and parsed as given.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ this.span.phone));
		this.span.owner.startActivity(intent);

		dialog.dismissDialog();
	}
}
