/*
 * A clickable text span for a phone number on the order detail. Tapping it opens a cancelable
 * confirm dialog. The left button dials this number through SpanCallConfirmListener, and the right
 * button only dismisses the dialog through SpanCallCancelListener.
 */
package com.lanbedor.pnr.seller.logistics;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lanbedor.mobsite.R;
import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * 电话监听器
 */
final class PhoneCallSpan extends ClickableSpan {
	final SellerOrderDetailFragment owner;
	/**
	 * The number as given at construction. It is dialed only after confirmation, with tel: placed
	 * in front of it.
	 */
	final String phone;

	PhoneCallSpan(SellerOrderDetailFragment owner, String phone) {
		this.owner = owner;
		this.phone = phone;
	}

	@Override
	public final void onClick(View widget) {
		final ConfirmDialog confirmDialog = new ConfirmDialog(this.owner.hostActivity);
		confirmDialog.setMessage(this.owner.getString(R.string.seller_confirm_msg_call));
		confirmDialog.setLeftText(this.owner.getString(R.string.seller_call_now));
		confirmDialog.setRightText(this.owner.getString(R.string.cancel));
		confirmDialog.setCancelable(true);
		confirmDialog.displayDialog();

		confirmDialog.getLeftButton().setOnClickListener(
				new SpanCallConfirmListener(this, confirmDialog));

		confirmDialog.getRightButton().setOnClickListener(
				new SpanCallCancelListener(this, confirmDialog));
	}
}
