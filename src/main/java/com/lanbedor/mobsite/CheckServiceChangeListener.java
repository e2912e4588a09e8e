/*
 * Turns the check-service checkbox into a value on the activity's agentOrder: 1 when checked, 2
 * when unchecked.
 */
package com.lanbedor.mobsite;

import android.widget.CompoundButton;

final class CheckServiceChangeListener implements CompoundButton.OnCheckedChangeListener {
	final InspectionServiceActivity activity;
	
	CheckServiceChangeListener(InspectionServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The order stores the choice as 1 or 2, not as a boolean.
		if (isChecked) {
            this.activity.agentOrder.setCheckService(1);
        } else {
            this.activity.agentOrder.setCheckService(2);
        }
	}
}
