/*
 * Checking the watched button also switches collectionSwitch on; unchecking it leaves the switch
 * as it is.
 */
package com.lanbedor.pnr.seller;

import android.widget.CompoundButton;

final class OpenStoreCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OpenStoreActivity activity;
	OpenStoreCheckListener(OpenStoreActivity host) {
		activity = host;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean checked) {
		if (checked)
			activity.collectionSwitch.setChecked(true);
	}
}
