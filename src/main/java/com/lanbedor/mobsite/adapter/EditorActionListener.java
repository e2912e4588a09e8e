/*
 * Ends editing when the keyboard's Done or Next action is pressed by clearing the field's focus,
 * so a focus listener on that field sees the loss of focus. Returning true consumes those actions;
 * any other action passes through.
 */
package com.lanbedor.mobsite.adapter;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class EditorActionListener implements TextView.OnEditorActionListener {
    final CartListAdapter adapter;

    EditorActionListener(CartListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (EditorInfo.IME_ACTION_DONE == actionId || EditorInfo.IME_ACTION_NEXT == actionId) {
            v.clearFocus();
            return true;
        }
        return false;
    }
}
