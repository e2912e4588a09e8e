/*
 * Retry after a failed shop detail request. It reloads through the activity held by its
 * ShopDetailCallback.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class ShopDetailNetErrorListener implements View.OnClickListener {
    final ShopDetailCallback parent;
    
    ShopDetailNetErrorListener(ShopDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.loadShopDetail();
	}
}
