/*
 * Handles the "go authenticate" button of the failed-authentication prompt. It opens the personal
 * or enterprise authentication screen according to the cached user type, then closes the owner's
 * state dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;

final class AuthFailRedirectListener implements View.OnClickListener {
	final PostFragment owner;

	AuthFailRedirectListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		String type = PrefsUtil.getString("user_type");
		// The cached user type must parse as an integer, because Integer.valueOf throws
		// NumberFormatException otherwise and the dialog would then stay open.
		if (Integer.valueOf(type).equals(
				GetUserInfoRespBean.USERTYPE_PERSON)) {
			// 个人用户
			intent = new Intent(owner.activity, PersonalAuthActivity.class);
			owner.startActivity(intent);
		} else if (Integer.valueOf(type).equals(
				GetUserInfoRespBean.USERTYPE_COMPANY)) {
			// 企业用户
			intent = new Intent(owner.activity, EnterpriseAuthActivity.class);
			owner.startActivity(intent);
		}
		// This runs on every path, so a user type matching neither constant only closes the dialog
		// and opens nothing.
		owner.stateDialog.dismissDialog();
	}
}
