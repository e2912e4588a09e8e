package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Click handler for the network-failure view; like the reload listener, it only calls
 * requestShopDetail.
 */
final class ShopDetailRetryListener implements View.OnClickListener {
    final ShopDetailCallback parent;

    ShopDetailRetryListener(ShopDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.owner.requestShopDetail();
    }
}
