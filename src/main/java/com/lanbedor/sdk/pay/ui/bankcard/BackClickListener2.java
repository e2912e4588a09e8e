package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class BackClickListener2 implements View.OnClickListener {
	final SmsCodeFragment owner;
	BackClickListener2(SmsCodeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// Same as handleBack, so the page button and system back match.
		owner.hideFragment(owner);
	}
}
