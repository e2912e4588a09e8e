/*
 * Records the check-service switch on SendWayActivity's order as a code: 1 when the switch is
 * checked and 2 when it is unchecked.
 */
package com.lanbedor.mobsite;

import android.widget.CompoundButton;

final class ServiceCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    final SendWayActivity activity;
    
    ServiceCheckChangeListener(SendWayActivity sendWayActivity) {
        this.activity = sendWayActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.logisterOrder.setCheckService(1);
        } else {
            activity.logisterOrder.setCheckService(2);
        }
    }

}
