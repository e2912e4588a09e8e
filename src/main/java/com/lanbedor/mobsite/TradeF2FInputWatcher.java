/*
 * Calls the trade activity's refreshSubmitState after each change to the watched text; the before
 * and during callbacks do nothing.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;

final class TradeF2FInputWatcher  implements TextWatcher {
	TradeF2FInputWatcher(TradeF2FActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) { /* ignored */ }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* ignored */ }

	@Override
	public void afterTextChanged(Editable s) {
		// This runs once the Editable holds the new text, so refreshSubmitState sees the final
		// value.
		this.activity.refreshSubmitState();
	}

	private final TradeF2FActivity activity;
}
