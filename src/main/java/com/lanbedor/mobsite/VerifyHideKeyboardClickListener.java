/*
 * Hides the soft keyboard on click, using the window token of whichever view has focus.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class VerifyHideKeyboardClickListener implements View.OnClickListener {
    final VerifyIdentityActivity activity;

    VerifyHideKeyboardClickListener(VerifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With no focused view, or a focused view not attached to a window, there is no token to
        // pass, so nothing is hidden.
        if (activity.getCurrentFocus() != null && activity.getCurrentFocus()
                .getWindowToken() != null) {
            activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
