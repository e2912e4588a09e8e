/*
 * Checked-change listener that copies a toggle's state onto the activity's soptAuthToggle. It also
 * stores that state in soptAuth as the string true or false.
 */
package com.lanbedor.mobsite;

import android.widget.CompoundButton;

final class ShopFilterSecondCheckListener
        implements CompoundButton.OnCheckedChangeListener {
    ShopFilterSecondCheckListener(ShopFilterActivity shopFilterActivity) {
        activity = shopFilterActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        activity.soptAuthToggle.setChecked(isChecked);
        activity.soptAuth = String.valueOf(isChecked);
    }

    private final ShopFilterActivity activity;
}
