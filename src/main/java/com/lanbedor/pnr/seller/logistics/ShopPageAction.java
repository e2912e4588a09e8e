/*
 * Opens ShopPageActivity in edit mode only after these checks, in order: login (else LoginActivity
 * for result 1011), owner.loaded (else showAuthDialog) and owner.refreshing (else showShopDialog).
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 店铺Action
 *
 */
final class ShopPageAction implements Runnable {
	
	final UserCenterFragment owner;
	
	ShopPageAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1011);
		} else if (!(owner.loaded)) {
			owner.showAuthDialog();
		} else if (!(owner.refreshing)) {
			owner.showShopDialog();
		} else {
			Intent intent = new Intent(owner.activity, ShopPageActivity.class);
			// owner.userId and owner.pageIndex are put as they are, so the extra types follow
			// their declared types; isShopEdit is always true from here.
			intent.putExtra("shopId", owner.userId);
			intent.putExtra("isShopEdit", true);
			intent.putExtra("shopSourceId", owner.pageIndex);
			owner.startActivity(intent);
		}
	}

}
