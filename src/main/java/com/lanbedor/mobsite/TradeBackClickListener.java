package com.lanbedor.mobsite;

import android.view.View;

final class TradeBackClickListener implements
		android.view.View.OnClickListener {
	TradeBackClickListener(TradeF2FActivity tradeF2FActivity) {
		activity = tradeF2FActivity;
	}

	/**
	 * Finishes the trade screen, the same effect as the close listener.
	 */
	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	final TradeF2FActivity activity;
}
