/*
 * Records which row of an AgentProductAdapter was last touched, storing its position in the
 * adapter's focusPosition when the finger lifts.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
    final AgentProductAdapter adapter;
    final int position;

    ImageTouchListener(AgentProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            adapter.focusPosition = position;
        }
        // Returning false leaves the event unconsumed, so the view's own click and focus handling
        // still run.
        return false;
    }
}
