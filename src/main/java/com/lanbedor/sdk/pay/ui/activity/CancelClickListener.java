/*
 * Sets result code 60001 on the receipt confirmation activity and finishes it when the bound view
 * is clicked.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final ConfirmReceiptActivity activity;

    CancelClickListener(ConfirmReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.setResult(60001);
        activity.finish();
    }
}
