/*
 * Retry for a bill-list response that could not be parsed: it reaches the fragment through the
 * callback and reruns queryBills(true), which keeps the current page.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ReloadBillListListener implements View.OnClickListener {
    final BillListCallback billListCallback;

    ReloadBillListListener(BillListCallback billListCallback) {
        this.billListCallback = billListCallback;
    }

    @Override
    public final void onClick(View v) {
        this.billListCallback.billListFragment.queryBills(true);

    }
}
