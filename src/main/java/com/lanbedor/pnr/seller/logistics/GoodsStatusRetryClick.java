/*
 * Click listener for the status fragment's retry button. It reloads the current pageNum with a
 * progress dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class GoodsStatusRetryClick implements View.OnClickListener {
    final GoodsStatusFragment owner;

    GoodsStatusRetryClick(GoodsStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.loadGoods(owner.pageNum, true);
    }

}
