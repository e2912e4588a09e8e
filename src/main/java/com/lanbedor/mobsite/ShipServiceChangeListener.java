/*
 * Keeps the shipping choice in agentOrder and the logistics-fee view in step. Checked shows the
 * fee view and stores 1; unchecked stores 2 and hides the view with GONE.
 */
package com.lanbedor.mobsite;

import android.view.View;
import android.widget.CompoundButton;

final class ShipServiceChangeListener implements CompoundButton.OnCheckedChangeListener {
	final InspectionServiceActivity activity;
	
	ShipServiceChangeListener(InspectionServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
            this.activity.logisterFeeView.setVisibility(View.VISIBLE);
            this.activity.agentOrder.setShipService(1);
        } else {
            this.activity.agentOrder.setShipService(2);
            this.activity.logisterFeeView.setVisibility(View.GONE);
        }
	}
}
