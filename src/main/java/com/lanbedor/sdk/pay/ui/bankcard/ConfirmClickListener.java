/*
 * A confirm click on the set-password screen runs the owner's form validator and does nothing
 * else.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
	final SetTradePasswordFragment owner;
	ConfirmClickListener(SetTradePasswordFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.validator.validate();
	}
}
