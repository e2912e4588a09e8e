/*
 * Click listener for the on-sale no-data button. It finishes the hosting activity.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class OnSaleBackClick implements View.OnClickListener {
    final GoodsOnSaleFragment owner;

    OnSaleBackClick(GoodsOnSaleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.finish();
    }

}
