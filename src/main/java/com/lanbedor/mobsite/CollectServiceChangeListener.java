/*
 * Writes the collect-service choice into the activity's shared agentOrder each time the checkbox
 * toggles.
 */
package com.lanbedor.mobsite;

import android.widget.CompoundButton;

final class CollectServiceChangeListener implements CompoundButton.OnCheckedChangeListener {
	final InspectionServiceActivity activity;
	
	CollectServiceChangeListener(InspectionServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checked maps to 1 and unchecked maps to 2, the same coding the other service listeners
		// use.
		if (isChecked) {
            this.activity.agentOrder.setCollectService(1);
        } else {
            this.activity.agentOrder.setCollectService(2);
        }
	}
}
