/*
 * Dials the service hotline shown in SellerRefundDetailFragment's state-50 tip, then dismisses the
 * confirmation dialog that CallPhoneSpan opened.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class HotlineCallConfirmListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The number is read through the span's fragment at click time, so whatever serviceHotline
        // holds when the button is pressed is what gets dialed.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse((new StringBuilder("tel:")).append(span.fragment.serviceHotline).toString()));
		span.fragment.startActivity(intent);
        dialog.dismissDialog();
    }

	final CallPhoneSpan span;
	final ConfirmDialog dialog;

	HotlineCallConfirmListener(CallPhoneSpan span, ConfirmDialog dialog)
	{
	    this.span = span;
	    this.dialog = dialog;
	}
}
