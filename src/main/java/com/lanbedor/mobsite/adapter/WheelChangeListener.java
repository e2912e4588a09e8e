/*
 * Swaps the time wheel's items whenever the day wheel moves: the first day offers the adapter's
 * pickTimeSlots, any later day all four timeSlots. It sets useDefaultSlots to match, so
 * TimePickOkListener indexes the array the wheel shows.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.third.widget.OnWheelChangedListener;
import com.lanbedor.mobsite.third.widget.WheelView;

final class WheelChangeListener implements OnWheelChangedListener {
    final ConfirmOrderAdapter adapter;
    final WheelView wheel;

    WheelChangeListener(ConfirmOrderAdapter confirmOrderAdapter, WheelView wheelView) {
        adapter = confirmOrderAdapter;
        this.wheel = wheelView;
    }

    @Override
    public final void onValueChanged(int oldValue, int newValue) {
        new StringBuilder("oldValue=====").append(oldValue).append("    newValue ======").append
                (newValue);
        if (newValue == 0) {
            adapter.useDefaultSlots = true;
            wheel.setViewAdapter(new ArrayWheelAdapter(adapter, adapter.context, adapter.pickTimeSlots));
            // The time index is reset to 0 because the old index may not exist in the new array,
            // for example index 2 when moving back to a two-slot first day.
            wheel.setCurrentItem(0);
        } else {
            adapter.useDefaultSlots = false;
            wheel.setViewAdapter(new ArrayWheelAdapter(adapter, adapter.context,
                    ConfirmOrderAdapter.timeSlots));
            wheel.setCurrentItem(0);
        }
    }
}
