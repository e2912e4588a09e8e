/*
 * Moves a wheel back by one item on each click; the pick-time dialog binds it to the day wheel's
 * up arrow.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.third.widget.WheelView;

final class PrevDayClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final WheelView wheel;

    PrevDayClickListener(ConfirmOrderAdapter confirmOrderAdapter, WheelView wheelView) {
        adapter = confirmOrderAdapter;
        wheel = wheelView;
    }

    public final void onClick(View view) {
        // The step is relative to the wheel's current position, wherever it was scrolled to.
        int cur = wheel.getCurrentItem();
        wheel.setCurrentItem(cur - 1);
    }
}
