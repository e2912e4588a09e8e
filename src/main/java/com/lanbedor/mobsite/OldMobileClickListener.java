/*
 * Click handler that offers a call dialog for the old mobile number held by
 * ConfirmOldMobileNumberActivity. Dashes are removed first, so "123-4567" is dialled as "1234567".
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;

final class OldMobileClickListener implements View.OnClickListener {
	final ConfirmOldMobileNumberActivity owner;
	
	OldMobileClickListener (ConfirmOldMobileNumberActivity owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		// 拨打电话
		AppUtils.showCallDialog(owner, owner.oldMobileNumber.replaceAll("-", ""));
	}
}
