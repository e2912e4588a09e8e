/*
 * Click handler that finishes the publish activity directly, with no dialog or saving step.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class PublishMsgFinishListener implements View.OnClickListener {

	final PublishMsgActivity activity;
	
	PublishMsgFinishListener(PublishMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
