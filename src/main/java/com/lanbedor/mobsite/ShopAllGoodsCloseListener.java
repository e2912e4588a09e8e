/*
 * Click handler that calls finish on the ShopAllGoodsActivity it was given, closing that screen;
 * the clicked view is ignored.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ShopAllGoodsCloseListener
        implements View.OnClickListener {
    ShopAllGoodsCloseListener(ShopAllGoodsActivity shopAllGoodsActivity) {
        activity = shopAllGoodsActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    private final ShopAllGoodsActivity activity;
}
