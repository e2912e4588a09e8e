/*
 * On click, runs the activity's search only if checkLoginAndJump, passed 1000, returns true;
 * otherwise nothing more happens.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class TradeF2FSearchClickListener implements View.OnClickListener {
	TradeF2FSearchClickListener(TradeF2FActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (this.activity.checkLoginAndJump(1000)) {
			this.activity.search();
		}
	}

	private final TradeF2FActivity activity;
}
