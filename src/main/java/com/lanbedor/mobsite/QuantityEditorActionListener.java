/*
 * Handles the keyboard Done action on a text field by clearing its focus, hiding the soft keyboard
 * and reporting the action as handled. Other action ids return false, so the framework's default
 * handling still applies.
 */
package com.lanbedor.mobsite;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

final class QuantityEditorActionListener implements TextView.OnEditorActionListener {
    final GoodsDetailActivity activity;

    QuantityEditorActionListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int id, KeyEvent event) {
        boolean result = false;
        if (id == EditorInfo.IME_ACTION_DONE) {
            if (view.hasFocus()) {
                view.clearFocus();
            }
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden only when the input method manager reports an active view;
            // flag 0 asks for no special hide behaviour.
            if (imm.isActive())
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            result = true;
        }
        return result;
    }
}
