package com.lanbedor.pnr.seller.logistics;

import android.view.View;

/**
 * Retry button of the network-error blank view. It reloads the same pageNum with a dialog.
 */
final class RetryClickListener2 implements View.OnClickListener {
    final OnSaleFragment fragment;

    RetryClickListener2(OnSaleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadPage(this.fragment.pageNum, true);
    }
}
