/*
 * Makes the hotline part of the fragment's state-50 tip clickable: a click opens a ConfirmDialog
 * whose left button dials the hotline through HotlineCallConfirmListener and whose right button
 * goes to HotlineCallCancelListener.
 */
package com.lanbedor.pnr.seller.logistics;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallPhoneSpan extends ClickableSpan
{

    @Override
    public final void onClick(View view)
    {
        ConfirmDialog dialog = new ConfirmDialog(fragment.hostActivity);
		dialog.setMessage((CharSequence)fragment.getString(R.string.seller_confirm_msg_call));
		dialog.setLeftText(fragment.getString(R.string.seller_call_now));
		dialog.setRightText(fragment.getString(R.string.cancel));
		dialog.setCancelable(true);
		dialog.displayDialog();
        // Listeners are attached after displayDialog through the dialog's button getters; each one
        // gets this span and the dialog, so it can reach the fragment and dismiss the dialog.
        dialog.getLeftButton().setOnClickListener(new HotlineCallConfirmListener(this, dialog));
        dialog.getRightButton().setOnClickListener(new HotlineCallCancelListener(this, dialog));
    }

	final SellerRefundDetailFragment fragment;

	CallPhoneSpan(SellerRefundDetailFragment fragment)
	{
	    this.fragment = fragment;
	}
}
