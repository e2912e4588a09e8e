/*
 * Click handler that passes the owning SetTradePasswordFragment to its own hideFragment, without
 * validating or sending anything.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final SetTradePasswordFragment owner;
	CloseClickListener(SetTradePasswordFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.hideFragment(owner);
	}
}
