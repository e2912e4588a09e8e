package com.lanbedor.mobsite;

import android.view.View;

/**
 * Passes a click on to the activity's forward() step.
 */
final class ForwardClickListener implements View.OnClickListener {

	final BaseRequestActivity activity;
	
	ForwardClickListener(BaseRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.forward();
	}

}
