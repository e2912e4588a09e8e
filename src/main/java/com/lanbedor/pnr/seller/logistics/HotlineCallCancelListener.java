/*
 * Cancel half of the hotline dialog; it holds the same span and dialog as
 * HotlineCallConfirmListener but only dismisses.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * Closes the hotline dialog without placing a call.
 */
final class HotlineCallCancelListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // No call intent is started here.
        dialog.dismissDialog();
    }

	final CallPhoneSpan span;
	final ConfirmDialog dialog;

	HotlineCallCancelListener(CallPhoneSpan span, ConfirmDialog dialog)
	{
	    this.span = span;
	    this.dialog = dialog;
	}
}
