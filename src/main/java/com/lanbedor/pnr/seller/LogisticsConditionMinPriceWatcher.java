/*
 * Trims the minimum-price input as the user types.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

final class LogisticsConditionMinPriceWatcher implements TextWatcher {
    final LogisticsShopChooseConditionActivity activity;

    LogisticsConditionMinPriceWatcher(LogisticsShopChooseConditionActivity activity) {
        this.activity = activity;
    }

    // Keeps at most six integer digits and two decimal places
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if(text.contains(".")) {
            int position = text.indexOf(".");
            if(position == 0) {
                text = "0" + text;
                activity.lengthInput.setText(text);
                activity.lengthInput.setSelection(activity.lengthInput.getText().length());
            }
            else if(text.length() - position > 2) {
                s.delete(position + 2 + 1, s.length());
            }

            position = s.toString().indexOf(".");
            // For "1234567.5" the dot is at 7, so index 6 goes, giving "123456.5". Each delete
            // re-runs this watcher on the shorter text.
            if(position > 6) {
                s.delete(6, position);
                return;
            }
        }
        else if(text.length() > 6) {
            s.delete(6, s.length());
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
