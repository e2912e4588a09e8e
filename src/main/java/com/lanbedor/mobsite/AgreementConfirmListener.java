/*
 * Dialog button handler that ignores which button was pressed and submits the confirm activity's
 * pending request through its submitOrder method.
 */
package com.lanbedor.mobsite;

import android.content.DialogInterface;

/**
 * 同意协议
 * 
 */
final class AgreementConfirmListener implements DialogInterface.OnClickListener {

    final OrderConfirmActivity activity;

    AgreementConfirmListener(final OrderConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.submitOrder(activity.request);
    }
}
