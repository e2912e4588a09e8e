/*
 * Each tap on the contact-customer button builds a new ConfirmDialog and shows it. The dialog has
 * a message, a call action on the left and cancel on the right. The two dialog buttons get their
 * listeners only after displayDialog: the left one dials the buyer and the right one dismisses the
 * dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CallBuyerClickListener implements View.OnClickListener {

	final SellerOrderDetailFragment fragment;

	CallBuyerClickListener(SellerOrderDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		final ConfirmDialog dlg = new ConfirmDialog(fragment.hostActivity);
		dlg.setMessage((CharSequence) fragment.getString(R.string.seller_confirm_msg_call_buyer));
		dlg.setLeftText(fragment.getString(R.string.seller_call_now));
		dlg.setRightText(fragment.getString(R.string.cancel));

		dlg.setCancelable(true);
		dlg.displayDialog();

		dlg.getLeftButton().setOnClickListener(new CallBuyerConfirmListener(this, dlg));

		dlg.getRightButton().setOnClickListener(new CallBuyerCancelListener(this, dlg));
	}

}
