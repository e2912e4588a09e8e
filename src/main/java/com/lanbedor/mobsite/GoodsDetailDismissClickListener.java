/*
 * Close handler for GoodsDetailActivity's purchase dialog that clears the SKU selection first and
 * then cancels purchaseDialog.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class GoodsDetailDismissClickListener implements View.OnClickListener {

    final GoodsDetailActivity activity;

    GoodsDetailDismissClickListener(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.clearSkuSelection();
        activity.purchaseDialog.cancel();
    }
}
