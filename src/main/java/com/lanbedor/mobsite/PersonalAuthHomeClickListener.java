/*
 * Returns to MainActivity, reusing an existing instance and clearing the activities above it. The
 * shared tab index is set to 4 before the start, so it is in place when MainActivity handles the
 * intent.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class PersonalAuthHomeClickListener implements View.OnClickListener {

	final PersonalAuthActivity activity;
	
	PersonalAuthHomeClickListener(PersonalAuthActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        BaseApplication.currentTabIndex = 4;
        activity.startActivity(intent);
	}

}
