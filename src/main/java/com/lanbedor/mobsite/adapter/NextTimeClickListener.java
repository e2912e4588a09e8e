/*
 * Advances a wheel by one item on each click; the pick-time dialog binds it to the time wheel's
 * down arrow.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.third.widget.WheelView;

final class NextTimeClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final WheelView wheel;

    NextTimeClickListener(ConfirmOrderAdapter confirmOrderAdapter, WheelView wheelView) {
        adapter = confirmOrderAdapter;
        wheel = wheelView;
    }

    public final void onClick(View view){
        // The step is relative to the wheel's current position, wherever it was scrolled to.
        int cur = wheel.getCurrentItem();
        wheel.setCurrentItem(cur + 1);
    }
}
