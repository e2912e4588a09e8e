/*
 * Re-evaluates the trade form's submit state after every edit of the watched field, ignoring the
 * before and during callbacks.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;

final class TradeF2FTextWatcher implements TextWatcher {
	TradeF2FTextWatcher(TradeF2FActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// afterTextChanged fires once per edit, so the submit state follows every keystroke or
		// paste.
		this.activity.refreshSubmitState();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { /* ignored */ }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { /* ignored */ }

	private final TradeF2FActivity activity;
}
