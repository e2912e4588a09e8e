/*
 * Reloads the OnSaleFragment's current pageNum with the loading dialog shown; onStart posts it
 * after 550 ms.
 */
package com.lanbedor.pnr.seller.logistics;

final class DelayedLoadTask implements Runnable {
    final OnSaleFragment fragment;

    DelayedLoadTask(OnSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        this.fragment.loadPage(this.fragment.pageNum, true);
    }
}
