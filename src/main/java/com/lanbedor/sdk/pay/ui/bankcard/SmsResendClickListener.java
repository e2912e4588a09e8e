/*
 * Resend click for the SMS-code screen that disables the button and requests a fresh code. It uses
 * the same card and order fields that addBankCardAndPay later sends.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

import com.lanbedor.sdk.pay.request.BankCardRequest;

final class SmsResendClickListener implements View.OnClickListener {
	final SmsCodeFragment owner;
	SmsResendClickListener(SmsCodeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// The button stays disabled until SendSmsResponseListener reports a failure or the
		// restarted countdown finishes.
		owner.resendButton.setEnabled(false);
		final BankCardRequest bankCardRequest = new BankCardRequest(owner.order.loginToken);

		bankCardRequest.getSmsCode(owner.getActivity(), owner.bankCard.cardMobile, owner.bankCard.type == 1,
				owner.order.isPay, owner.bankCard.channelId, owner.order.amount, owner.order.billList,
				owner.bankCard.paymentTypeId, owner.bankCard.name, owner.bankCard.idNumber,
				owner.bankCard.cardNumber, owner.bankCard.limit, owner.bankCard.cvv,
				new SendSmsResponseListener(this));
	}
}
