package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Click handler for the parse-error view; it only calls requestShopDetail on the owning fragment.
 */
final class ShopDetailReloadListener implements View.OnClickListener {
    final ShopDetailCallback parent;

    ShopDetailReloadListener(ShopDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.owner.requestShopDetail();
    }
}
