/*
 * Click handler that calls the place-child activity's goBack for whichever view it is attached to.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class PlaceChildClickListener implements View.OnClickListener {

	final PlaceChildActivity activity;
	
	PlaceChildClickListener(PlaceChildActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.goBack();
	}

}
