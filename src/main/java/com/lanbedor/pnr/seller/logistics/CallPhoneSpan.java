package com.lanbedor.pnr.seller.logistics;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * Clickable hotline part of the state-50 tip. It asks for confirmation before placing the call.
 */
final class CallPhoneSpan extends ClickableSpan
{

    @Override
    public final void onClick(View view)
    {
        ConfirmDialog confirmdialog = new ConfirmDialog(fragment.hostActivity);
		confirmdialog.setMessage((CharSequence)fragment.getString(R.string.seller_confirm_msg_call));
		confirmdialog.setLeftText(fragment.getString(R.string.seller_call_now));
		confirmdialog.setRightText(fragment.getString(R.string.cancel));
		confirmdialog.setCancelable(true);
		confirmdialog.displayDialog();
        confirmdialog.getLeftButton().setOnClickListener(new HotlineCallConfirmListener(this, confirmdialog));
        confirmdialog.getRightButton().setOnClickListener(new HotlineCallCancelListener(this, confirmdialog));
    }

	final SellerRefundDetailFragment fragment;

	CallPhoneSpan(SellerRefundDetailFragment fragment)
	{
	    this.fragment = fragment;
	}
}
