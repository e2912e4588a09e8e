/*
 * Click handler that delegates to the static BaseRequestActivity.reload for the activity it was
 * built with.
 */
package com.lanbedor.mobsite;

import android.view.View;

/**
 * Loads the activity's data again.
 */
final class ForwardClickListener implements View.OnClickListener {

	final BaseRequestActivity activity;
	
	ForwardClickListener(BaseRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		BaseRequestActivity.reload(activity);
	}

}
