/*
 * Handles the "go authenticate" button of the unauthenticated prompt. It routes by the cached user
 * type to the personal or enterprise authentication screen and closes the owner's state dialog
 * afterwards.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.EnterpriseAuthActivity;
import com.lanbedor.mobsite.PersonalAuthActivity;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;

final class AuthUnauthRedirectListener implements View.OnClickListener {
	final PostFragment owner;

	AuthUnauthRedirectListener(PostFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		String type = PrefsUtil.getString("user_type");
		// Integer.valueOf throws NumberFormatException when the stored type is not numeric, which
		// aborts the click before the dialog is dismissed.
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
		// This also runs for user types matching neither branch, so those clicks just close the
		// prompt.
		owner.stateDialog.dismissDialog();
	}
}
