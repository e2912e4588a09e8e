/*
 * Click listener for the on-sale retry button. It reloads the current pageNum with a progress
 * dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class OnSaleRetryClick implements View.OnClickListener {
    final GoodsOnSaleFragment owner;

    OnSaleRetryClick(GoodsOnSaleFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadGoods(owner.pageNum, true);
    }

}
