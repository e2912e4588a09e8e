/*
 * Opens PurchaseOrderManageActivity with ek_userrole set to 2 for a logged-in user; otherwise it
 * starts LoginActivity for a result with request code 1013 and the clear-top flag.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.PurchaseOrderManageActivity;

/**
 * 采购单的Action
 *
 */
final class PurchaseOrderAction implements Runnable {
	
	final UserCenterFragment owner;
	
	PurchaseOrderAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {
			// The context is the owner's activity field rather than getActivity().
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1013);
		} else {
			Intent intent = new Intent(owner.activity, PurchaseOrderManageActivity.class);
			intent.putExtra("ek_userrole", 2);
			owner.startActivity(intent);
		}
	}
}
