/*
 * Editor-action listener for a trade input field. On the keyboard's Done action it clears the
 * field's focus and hides the soft keyboard.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class TradeEditorActionListener implements
        TextView.OnEditorActionListener {
    TradeEditorActionListener(TradeF2FActivity tradeF2FActivity) {
        activity = tradeF2FActivity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean res = false;
        // Returning true only for IME_ACTION_DONE consumes that action. Any other action returns
        // false, so the system's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Focus is cleared before the keyboard is hidden, so any focus-change listener on the
            // field runs as part of the Done action.
            if (v.hasFocus())
                v.clearFocus();
            InputMethodManager inputmanager = (InputMethodManager) v
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            if (inputmanager.isActive())
                inputmanager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            res = true;
        }
        return res;
    }

    final TradeF2FActivity activity;
}
