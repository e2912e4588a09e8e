/*
 * The back button on the SMS-code screen hands the owning fragment to hideFragment, the same step
 * handleBack takes.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class SmsCodeBackClickListener implements View.OnClickListener {
	final SmsCodeFragment owner;
	SmsCodeBackClickListener(SmsCodeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.hideFragment(owner);
	}
}
