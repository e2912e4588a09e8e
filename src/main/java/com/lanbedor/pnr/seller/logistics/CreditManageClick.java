/*
 * Runs the credit-management menu action for a UserCenterFragment and reads the fragment's fields
 * at click time, not when the menu was built. It passes the same login, loaded and refreshing
 * gates as the other menu items. It then picks a screen from userType, which UserInfoReceiver
 * fills from the key_credit_state preference.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.AboutCreditActivity;
import com.lanbedor.pnr.seller.CreditManageActivity;
import com.lanbedor.pnr.seller.beans.GetUserInfoRespBean;

final class CreditManageClick implements Runnable {
	final UserCenterFragment fragment;

	CreditManageClick(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		Intent toCredit;
		if (!AppUtils.isLoggedIn()) {
			Intent intent = new Intent(fragment.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// After a successful login, handlePendingRequest sees code 1006. Its 1006 case opens
			// OrderManageActivity with order type 15.
			fragment.startActivityForResult(intent, 1006);
		} else if (!fragment.loaded) {
			fragment.showAuthDialog();
		} else if (!fragment.refreshing) {
			fragment.showShopDialog();
		}else if (fragment.userType == -1) {
			AppUtils.showToast("数据获取中，请稍后重试...");
		}else if (GetUserInfoRespBean.CREADITSTATE_DISABLE == fragment.userType) {
			toCredit = new Intent(fragment.activity, AboutCreditActivity.class);
			fragment.startActivity(toCredit);
		} else {
			toCredit = new Intent(fragment.activity, CreditManageActivity.class);
			fragment.startActivity(toCredit);
		}
	}

}
