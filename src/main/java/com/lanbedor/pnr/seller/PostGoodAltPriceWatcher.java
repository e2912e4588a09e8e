/*
 * Text watcher for the per-weight price field that trims each edit. It deletes from the Editable
 * in place, or rewrites the field through the activity when a dot was typed first.
 */
package com.lanbedor.pnr.seller;

import android.text.Editable;
import android.text.TextWatcher;

// Keeps the value to at most six integer digits and two decimals.
final class PostGoodAltPriceWatcher implements TextWatcher {
    final PostGoodActivity activity;

    PostGoodAltPriceWatcher(PostGoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String temp = s.toString();
        if (temp.contains(".")) {
            int posDot = temp.indexOf(".");
            // A leading dot becomes "0" plus the text. Because setText fires this watcher again on
            // the new text, the cursor is then moved to the end.
            if (posDot == 0) {
                String tempStr = "0" + temp;
                activity.perWeightEdit.setText(tempStr);
                activity.perWeightEdit.setSelection(tempStr.length());
            } else if (temp.length() - posDot > 2) {
                // Example: "12.345" has its dot at 2 and length 5, so 5 - 2 = 3 > 2 and everything
                // from index 5 is cut, leaving "12.34".
                s.delete(posDot + 3, s.length());
            }
            if (posDot > 6) {
                // Removes the integer digits between index 6 and the dot, so "1234567.5" becomes
                // "123456.5".
                s.delete(6, posDot);
            }
        } else {
            // Without a dot, "123456789" is cut to "123456".
            if (temp.length() > 6) {
                s.delete(6, s.length());
            }
        }
    }
}
