/*
 * Retry action that resends the fragment's stored refund detail request through loadDetail, which
 * shows the loading view again.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RefundDetailRetryListener implements View.OnClickListener {
    final MyApplyDrawbackDetailFragment fragment;

    RefundDetailRetryListener(MyApplyDrawbackDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.loadDetail(fragment.refundRequest);
    }
}
