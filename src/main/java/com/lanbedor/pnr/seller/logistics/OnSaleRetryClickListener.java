/*
 * Retry action for the network-error blank view; it reloads the fragment's current pageNum with
 * the loading dialog shown.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class OnSaleRetryClickListener implements View.OnClickListener {
    final OnSaleFragment fragment;

    OnSaleRetryClickListener(OnSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadPage(this.fragment.pageNum, true);
    }
}
