/*
 * Keeps a price field to at most six digits before the decimal point and two after it, trimming
 * the Editable in place after each change.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

final class PriceTextWatcher implements TextWatcher {
	
	final PublishInfoSupplyActivity activity;

	PriceTextWatcher(PublishInfoSupplyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String temp = s.toString();
		if(temp.contains(".")) {
			int posDot = temp.indexOf(".");
			// A leading dot gets a zero in front, e.g. ".5" becomes "0.5" with the cursor at the
			// end; setText runs the watchers again on the new text.
			if (posDot == 0) {
				temp = "0" + temp;
				activity.priceEdit.setText(temp);
				activity.priceEdit.setSelection(temp.length());
			} else if (temp.length() - posDot > 2) {
				// Example "12345678.999": posDot is 8 and 12 - 8 = 4 > 2, so delete(11, 12) leaves
				// "12345678.99"; the check below then removes two integer digits, giving
				// "123456.99".
				s.delete(posDot + 3, s.length());

			}
			if(posDot > 6) {
				s.delete(6, posDot);
			}
		} else if(temp.length() > 6) {
			// Without a dot, "1234567" is cut to "123456".
			s.delete(6, s.length());
		}
	
		
		
	}
	
}
