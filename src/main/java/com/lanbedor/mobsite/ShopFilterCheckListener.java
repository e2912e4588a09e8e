/*
 * Checked-change listener that copies a toggle's state onto the activity's creditToggle. It also
 * stores that state in honesty as the string true or false.
 */
package com.lanbedor.mobsite;

import android.widget.CompoundButton;

final class ShopFilterCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    ShopFilterCheckListener(ShopFilterActivity shopFilterActivity) {
        activity = shopFilterActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.creditToggle.setChecked(isChecked);
        activity.honesty = String.valueOf(isChecked);
    }

    private final ShopFilterActivity activity;
}
