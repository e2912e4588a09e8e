/*
 * Runs the shop-profile menu action. After the login, loaded and refreshing gates it opens
 * ShopPageActivity in edit mode for the fragment's userId, with pageIndex passed as shopSourceId.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.ShopPageActivity;
import com.lanbedor.mobsite.util.AppUtils;

final class ShopPageClick implements Runnable {
	final UserCenterFragment fragment;

	ShopPageClick(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (!AppUtils.isLoggedIn()) {
			Intent intent = new Intent(fragment.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// After login, the 1011 case in handlePendingRequest reopens this same shop page.
			fragment.startActivityForResult(intent, 1011);
		} else if (!fragment.loaded) {
			fragment.showAuthDialog();
		} else if (!fragment.refreshing) {
			fragment.showShopDialog();
		} else {

			Intent shopBasic = new Intent(fragment.activity, ShopPageActivity.class);
			shopBasic.putExtra("shopId", fragment.userId);
			shopBasic.putExtra("isShopEdit", true);
			shopBasic.putExtra("shopSourceId", fragment.pageIndex);
			fragment.startActivity(shopBasic);
		}
	}
}
