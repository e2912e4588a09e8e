/*
 * Retry action for the refund list's no-network view; it reruns requestList with the fragment's
 * current page number.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RefundListRetryListener implements View.OnClickListener {
    final RefundOrderListFragment fragment;

    RefundListRetryListener(RefundOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requestList();
    }
}
