package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * 点击刷新监听.
 */
 final class ClickRefreshListener implements View.OnClickListener {
	final AgentOrderDetailBaseFragment owner;

	ClickRefreshListener(AgentOrderDetailBaseFragment owner) {
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		// Closes the owner's callDialog, which must exist when the click arrives.
		owner.callDialog.dismissDialog();
	}
}
