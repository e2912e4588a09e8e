/*
 * Takes the date-time picked in the picker and writes the same string both to the on-screen
 * completeTimeText and to agentOrder as the reservation time.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.OnDateTimeSelectedListener;

final class ReservationTimeListener implements OnDateTimeSelectedListener {
	final InspectionServiceActivity activity;
	
	ReservationTimeListener(InspectionServiceActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDateTimeSelected(String selectDate) {
		this.activity.completeTimeText.setText(selectDate);
		this.activity.agentOrder.setReservationTime(selectDate);
	}
}
