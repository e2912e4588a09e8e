/*
 * Trims a decimal input after each edit: it removes a leading point, turns a first "00" into "0",
 * keeps at most two digits after the point and drops a second point typed at the end. Edits go
 * straight into the Editable, and changing the Editable here triggers this watcher again.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;

final class DecimalInputWatcher implements TextWatcher {
    final AddCarActivity activity;

    DecimalInputWatcher(AddCarActivity activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored, so this constructor behaves like the one-argument form.
     */
    DecimalInputWatcher(AddCarActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable s) {
        String temp = s == null ? "" : s.toString();
        int posDot = temp.indexOf(".");
        // A leading point is removed, e.g. ".5" becomes "5".
        if (posDot == 0) {
            s.delete(0, 1);
            return;
        }
        if (s == null || s.length() == 0)
            return;
        if (temp.length() == 2) {
            // 第一位0第二位0
            String prev = temp.substring(0, 1);
            String next = temp.substring(1, 2);
            if ("0".equals(prev)) {
                if (prev.equals(next)) {
                    s.delete(1, 2);
                }
            }
        }
        int length = temp.length();
        // Extra decimals are cut: in "3.14159" the dot is at 1 and 5 digits follow, so characters
        // from index 4 on are deleted, leaving "3.14".
        if (temp.contains(".") && (length - temp.indexOf(".") - 1) > 2) {
            s.delete(temp.indexOf(".") + 3, length);
            return;
        } else if (temp.endsWith(".")) {
            if (temp.substring(0, length - 1).contains(".")) {
                s.delete(length - 1, length);
                return;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
