/*
 * Click listener that reruns requestList using the fragment's current page number and refresh
 * mode.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RefundListRefreshListener implements View.OnClickListener {
    final RefundOrderListFragment fragment;

    RefundListRefreshListener(RefundOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requestList();
    }
}
