/*
 * Normalises the post fee field as it is typed, then recomputes the order total.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

final class ModifyOrderFeeWatcher implements TextWatcher {
	final ModifyOrderMoneyActivity activity;
	
	ModifyOrderFeeWatcher(ModifyOrderMoneyActivity host) {
		activity = host;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String text = editable.toString();
		if (text.contains(".")) {
			int dotIndex = text.indexOf(".");
			if (dotIndex == 0) {
				// A leading dot gets a zero in front: ".5" becomes "0.5", with the cursor moved to
				// the end.
				text = (new StringBuilder("0")).append(text).toString();
				activity.postMoneyInput.setText(text);
				activity.postMoneyInput.setSelection(text.length());
			} else if (text.length() - dotIndex > 2) {
				// Keeps at most two decimals. "1.234" has dotIndex 1 and length 5, so the
				// characters from index 4 on are removed, leaving "1.23".
				editable.delete(dotIndex + 3, editable.length());
			}
		}
		activity.updateTotal();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}
}
