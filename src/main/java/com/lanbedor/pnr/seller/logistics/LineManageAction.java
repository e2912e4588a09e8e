/*
 * Opens LineManageActivity only after three checks, in order: login (else LoginActivity for result
 * 1009), owner.loaded (else showAuthDialog) and owner.refreshing (else showShopDialog).
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LineManageActivity;
import com.lanbedor.mobsite.LoginActivity;
import com.lanbedor.mobsite.util.AppUtils;

/**
 * 线路管理
 *
 */
final class LineManageAction implements Runnable {
	
	final UserCenterFragment owner;
	
	LineManageAction(UserCenterFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!(AppUtils.isLoggedIn())) {            
			Intent intent = new Intent(owner.activity, LoginActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			owner.startActivityForResult(intent, 1009);
		} else if (!(owner.loaded)) {
			owner.showAuthDialog();
		} else if (!(owner.refreshing)) {
			owner.showShopDialog();
		} else {
			Intent intent = new Intent(owner.activity, LineManageActivity.class);
			// longValue() unboxes owner.userId, so it must be non-null here; the extra is a long
			// under the key shopId.
			intent.putExtra("shopId", owner.userId.longValue());
			owner.startActivity(intent);
		}
	}
}
