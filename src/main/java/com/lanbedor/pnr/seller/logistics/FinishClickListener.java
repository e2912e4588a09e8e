/*
 * Finishes the activity stored in a GoodsStatusFragment's activity field, not getActivity(), when
 * clicked.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final GoodsStatusFragment fragment;

    FinishClickListener(GoodsStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.activity.finish();
    }
}
