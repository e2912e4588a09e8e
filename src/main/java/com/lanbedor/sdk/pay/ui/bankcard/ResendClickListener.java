/*
 * Resend click for the bind-card dialog that disables the button and asks for a new SMS code using
 * the order and card fields.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

import com.lanbedor.sdk.pay.request.BankCardRequest;

final class ResendClickListener implements View.OnClickListener {
	final BindCardDialogFragment owner;
	ResendClickListener(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// The button is disabled before the request so repeated taps send no duplicates, and
		// BindSmsResponseListener re-enables it on failure.
		owner.resendButton.setEnabled(false);
		final BankCardRequest bankCardRequest = new BankCardRequest(owner.order.loginToken);
		bankCardRequest.resendSmsCode(owner.getActivity(), owner.order.accountId, owner.order.isPay, owner.bankCard.cardId,
				owner.bankCard.channelId, owner.bankCard.paymentTypeId, owner.order.billList, owner.order.amount,
				new BindSmsResponseListener(this));
	}
}
