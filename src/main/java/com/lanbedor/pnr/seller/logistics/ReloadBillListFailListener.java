/*
 * Retry for a failed bill-list request: it reaches BillListFragment through the callback and
 * reruns queryBills with the progress dialog shown.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

final class ReloadBillListFailListener implements View.OnClickListener {
    final BillListCallback billListCallback;

    ReloadBillListFailListener(BillListCallback billListCallback) {
        this.billListCallback = billListCallback;
    }

    @Override
    public final void onClick(View v) {
        this.billListCallback.billListFragment.queryBills(true);
    }

}
