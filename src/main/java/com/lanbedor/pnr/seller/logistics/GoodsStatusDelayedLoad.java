/*
 * Runnable posted from the status fragment's onStart. It loads the current page with a progress
 * dialog.
 */
package com.lanbedor.pnr.seller.logistics;

final class GoodsStatusDelayedLoad implements Runnable {
    final GoodsStatusFragment owner;

    GoodsStatusDelayedLoad(GoodsStatusFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadGoods(owner.pageNum, true);
    }

}
