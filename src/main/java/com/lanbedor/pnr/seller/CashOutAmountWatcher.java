/*
 * Watches the amount field of CashOutIndexActivity. After each change it enables or disables the
 * confirm button and normalises the typed amount.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

final class CashOutAmountWatcher implements TextWatcher {
    final CashOutIndexActivity activity;
    
    CashOutAmountWatcher(CashOutIndexActivity activity) {
	    super();
	    this.activity = activity;
    }
    
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Confirm is enabled only when some amount is typed and a card is already selected.
		if (s.length() > 0 && activity.card != null) {
			activity.confirmButton.setEnabled(true);
		} else {
			activity.confirmButton.setEnabled(false);
		}
		
		String text = s.toString();
		if (text.contains(".")) {
			int dotIndex = text.indexOf(".");
			// A leading dot gets a zero in front, so ".5" becomes "0.5". setText re-enters this
			// method, where the dot is then no longer first.
			if (dotIndex == 0) {
				text = "0" + text;
				activity.transMoneyEdit.setText(text);
				activity.transMoneyEdit.setSelection(text.length());
			} else {
				// precision counts the dot plus the decimals. For "12.345" it is 6 - 2 = 4, so
				// everything from index 5 is deleted, leaving "12.34".
				int precision = text.length() - dotIndex;
				if (precision > 2) {
					s.delete(dotIndex + 3, s.length());
				}
			}
		}
	}
}
