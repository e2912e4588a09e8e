/*
 * On any touch, makes the cart fragment's focusView focusable and gives it focus; returning false
 * lets the touched view still handle the event.
 */
package com.lanbedor.mobsite.fragments;

import android.view.MotionEvent;
import android.view.View;

final class FocusClearTouchListener implements View.OnTouchListener {
    final CartFragment cartFragment;

    FocusClearTouchListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        cartFragment.focusView.setFocusable(true);
        cartFragment.focusView.setFocusableInTouchMode(true);
        cartFragment.focusView.requestFocus();
        return false;
    }
}
