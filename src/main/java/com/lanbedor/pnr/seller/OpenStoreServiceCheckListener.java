/*
 * Counts how many service checkboxes are on in serviceTypeCount and keeps the check and collection
 * boxes in step with buyCheckBox.
 */
package com.lanbedor.pnr.seller;

import android.widget.CompoundButton;

import com.lanbedor.pnr.seller.util.ToastUtil;

final class OpenStoreServiceCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OpenStoreActivity activity;
	
	OpenStoreServiceCheckListener(OpenStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean checked) {
		if (checked) {
			activity.serviceTypeCount++;
			// While buyCheckBox is checked, the other two boxes are forced on and locked. They are
			// unlocked only by an uncheck that happens while buyCheckBox is unchecked.
			if (activity.buyCheckBox.isChecked()) {
				activity.checkCheckBox.setChecked(true);
				activity.checkCheckBox.setEnabled(false);
				activity.collectionCheckBox.setChecked(true);
				activity.collectionCheckBox.setEnabled(false);
			}
		} else {
			if (!activity.buyCheckBox.isChecked()) {
				activity.checkCheckBox.setEnabled(true);
				activity.collectionCheckBox.setEnabled(true);
			}
			// Example: with one box on, unchecking it brings the count from 1 to 0 and shows a
			// warning toast.
			activity.serviceTypeCount--;
			if (activity.serviceTypeCount == 0)
				ToastUtil.show(activity, "三代服务必须选中一项", 2000);
		}
	}
}
