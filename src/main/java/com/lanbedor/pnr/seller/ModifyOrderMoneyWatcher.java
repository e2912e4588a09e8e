/*
 * Normalises the goods money field while it is edited and recomputes the total after every change.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

final class ModifyOrderMoneyWatcher implements TextWatcher {
	final ModifyOrderMoneyActivity activity;
	
	ModifyOrderMoneyWatcher(ModifyOrderMoneyActivity host) {
		activity = host;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String text = editable.toString();

		if (text.contains(".")) {
			int dotIndex = text.indexOf(".");
			// Input starting with a dot, such as ".8", is rewritten to "0.8" in goodsMoneyInput,
			// with the cursor placed at the end.
			if (dotIndex == 0) {
				text = (new StringBuilder("0")).append(text).toString();
				activity.goodsMoneyInput.setText(text);
				activity.goodsMoneyInput.setSelection(text.length());
			} else if (text.length() - dotIndex > 2) {
				// Trims to two decimals. For "12.345", dotIndex is 2 and 6 - 2 > 2, so the text
				// from index 5 on is deleted, giving "12.34".
				editable.delete(dotIndex + 3, editable.length());
			}
		}
		activity.updateTotal();
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,int count) {
	}
}
