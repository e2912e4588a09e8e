/*
 * Formats the charge amount input as it is typed: it enables the next button only while the field
 * is non-empty and keeps the decimal part valid.
 */
package com.lanbedor.pnr.seller.logistics;

import android.text.Editable;
import android.text.TextWatcher;

final class AmountTextWatcher implements TextWatcher {
	private final ChargeFragment fragment;

	AmountTextWatcher(ChargeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// An empty field disables the next button, so the click handler in ChargeFragment never
		// sees an empty field through this button.
		if (s.length() > 0) {
			fragment.nextButton.setEnabled(true);
		} else {
			fragment.nextButton.setEnabled(false);
		}

		String content = s.toString();
		if (!content.contains(".")) {
			return;
		}
		int index = content.indexOf(".");
		// A leading dot such as ".5" becomes "0.5". setText fires this watcher again, and then the
		// dot is at index 1 and the truncation branch applies.
		if (index == 0) {
			String newStr = "0" + content;
			fragment.amountInput.setText(newStr);
			fragment.amountInput.setSelection(newStr.length());
		} else if (content.length() - index > 2) {
			s.delete(index + 3, s.length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}
}
