/*
 * A submit click on the SMS-code screen runs the owner's validator, whose validation listener is
 * that same fragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	final SmsCodeFragment owner;
	SubmitClickListener(SmsCodeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.validator.validate();
	}
}
