/*
 * Shows a cancelable confirm dialog asking the seller to call the buyer for a pick-up order. Its
 * left button is wired to CallConfirmListener, which dials, and its right button to
 * CallCancelListener, which only dismisses.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * 自提时联系买家
 * 
 */
final class CallPickClickListener implements View.OnClickListener {
	final SellerOrderDetailFragment owner;

	CallPickClickListener(SellerOrderDetailFragment owner) {
		this.owner = owner;
	}


	@Override
	public final void onClick(View v) {

			final ConfirmDialog confirmDialog = new ConfirmDialog(this.owner.hostActivity);
			confirmDialog.setMessage(this.owner.getString(R.string.seller_confirm_msg_call_pick));
			confirmDialog.setLeftText(this.owner.getString(R.string.seller_call_now));
			confirmDialog.setRightText(this.owner.getString(R.string.cancel));
			confirmDialog.setCancelable(true);
			confirmDialog.displayDialog();

			// Each tap builds a new dialog and a new listener pair. Both listeners hold this same
			// dialog so either one can dismiss it.
			confirmDialog.getLeftButton().setOnClickListener(
					new CallConfirmListener(this, confirmDialog));

			confirmDialog.getRightButton().setOnClickListener(
					new CallCancelListener(this, confirmDialog));
		}
}
