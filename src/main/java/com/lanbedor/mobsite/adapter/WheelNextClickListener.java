package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.third.widget.WheelView;

/**
 * Each click advances the wheel by one, setting its current item to the present index plus one;
 * what happens past the last item is up to WheelView.
 */
final class WheelNextClickListener implements View.OnClickListener {
    final ConfirmOrderAdapter owner;
    final WheelView wheelView;

    WheelNextClickListener(ConfirmOrderAdapter wheelPickerDialog, WheelView wheelView) {
        this.owner = wheelPickerDialog;
        this.wheelView = wheelView;
    }

    @Override
    public final void onClick(View v) {
        this.wheelView.setCurrentItem(this.wheelView.getCurrentItem() + 1);
    }
}
