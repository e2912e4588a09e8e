/*
 * Starts a new LogisticsCityQueryTask with the current text after every edit to the city search
 * box.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

final class LogisticsCitySearchWatcher implements TextWatcher {
    final LogisticsShopChooseCityActivity activity;

    LogisticsCitySearchWatcher(LogisticsShopChooseCityActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
        // Clearing the box starts no query, so the list keeps showing the last results.
        if(s.length() > 0) {
            new LogisticsCityQueryTask(activity).execute(new String[]{s.toString()});
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
