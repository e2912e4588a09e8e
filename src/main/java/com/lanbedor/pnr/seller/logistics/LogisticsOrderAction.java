/*
 * Checks, in order, login (else LoginActivity for result 1012), owner.loaded (else showAuthDialog)
 * and owner.refreshing (else showShopDialog) before it opens MyLogisticsOrderActivity.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.MyLogisticsOrderActivity;

/**
 * 物流相关Action
 *
 */
final class LogisticsOrderAction implements Runnable {
	
	final UserCenterFragment owner;
	
	LogisticsOrderAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {						
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1012);
		} else if (!(owner.loaded)) {
			owner.showAuthDialog();
		} else if (!(owner.refreshing)) {
			owner.showShopDialog();
		} else {
			// Only this final branch uses getActivity() as context; the other branches use the
			// owner's activity field.
			Intent intent = new Intent(owner.getActivity(), MyLogisticsOrderActivity.class);
			owner.startActivity(intent);
		}
	}

}
