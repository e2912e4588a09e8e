/*
 * Retry after an unparseable shop detail reply. It calls loadShopDetail just as the network-error
 * retry does.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class ShopDetailParseErrorListener implements View.OnClickListener {
    final ShopDetailCallback parent;
    
    ShopDetailParseErrorListener(ShopDetailCallback parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(View v) {
		parent.activity.loadShopDetail();
	}
}
