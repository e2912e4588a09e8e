/*
 * On click, submits the trade form only if checkLoginAndJump, passed 1001, returns true; a false
 * result stops here.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class TradeF2FSubmitClickListener implements View.OnClickListener {
	TradeF2FSubmitClickListener(TradeF2FActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.checkLoginAndJump(1001)) {
			this.activity.submit();
		}
	}
	
	private final TradeF2FActivity activity;
}
