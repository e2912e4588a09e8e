/*
 * Makes a touched view focusable again, undoing AmountFocusListener's blur step. Returning false
 * lets the touch carry on, so the view can then take focus.
 */
package com.lanbedor.mobsite.adapter;

import android.view.MotionEvent;
import android.view.View;

final class TouchFocusListener implements View.OnTouchListener {
    final CartListAdapter adapter;

    TouchFocusListener(CartListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }
}
