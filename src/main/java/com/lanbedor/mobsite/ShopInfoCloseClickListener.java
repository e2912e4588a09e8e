/*
 * Click handler that closes ShopInfoActivity by calling finish on it; the clicked view is ignored.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ShopInfoCloseClickListener
        implements View.OnClickListener {
    ShopInfoCloseClickListener(ShopInfoActivity shopInfoActivity) {
        activity = shopInfoActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    private final ShopInfoActivity activity;

}
