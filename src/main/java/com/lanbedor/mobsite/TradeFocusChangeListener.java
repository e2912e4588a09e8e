/*
 * Focus listener that forwards every focus gain or loss to TradeF2FActivity.onInputFocusChanged,
 * without passing on the view or the new focus state.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class TradeFocusChangeListener implements
		android.view.View.OnFocusChangeListener {
	TradeFocusChangeListener(TradeF2FActivity tradeF2FActivity) {
		activity = tradeF2FActivity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		activity.onInputFocusChanged();
	}

	final TradeF2FActivity activity;
}
