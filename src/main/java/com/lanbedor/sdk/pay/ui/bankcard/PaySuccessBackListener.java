/*
 * The back button on the payment-success screen hands the owning fragment to addFragment, the same
 * step isBackBlocked takes.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class PaySuccessBackListener implements View.OnClickListener {
	final PaySuccessFragment owner;
	PaySuccessBackListener(PaySuccessFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.addFragment(owner);
	}
}
