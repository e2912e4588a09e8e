/*
 * Copies a toggle's checked state into the post-good activity's isSpecial flag, so the flag
 * follows the latest toggle change.
 */
package com.lanbedor.pnr.seller;

import android.widget.CompoundButton;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	final PostGoodActivity activity;
	
	CheckedChangeListener(PostGoodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		
		activity.isSpecial = isChecked;
	}
}
