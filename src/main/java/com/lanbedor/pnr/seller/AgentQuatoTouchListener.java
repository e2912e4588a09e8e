/*
 * Clears the product adapter's focused row whenever the view this listener is attached to is
 * touched.
 */
package com.lanbedor.pnr.seller;

import android.view.MotionEvent;
import android.view.View;

final class AgentQuatoTouchListener implements View.OnTouchListener {
    final AgentQuatoActivity activity;

    AgentQuatoTouchListener(AgentQuatoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.productAdapter.focusPosition = -1;
        // Returning false leaves the event unconsumed, so the view's own touch handling still runs
        // afterwards.
        return false;
    }
}
