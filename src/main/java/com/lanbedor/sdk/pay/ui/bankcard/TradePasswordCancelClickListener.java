/*
 * Cancel button of the trade-password dialog. It dismisses the dialog, and Android does not report
 * a dismissal to the cancel listener.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class TradePasswordCancelClickListener implements View.OnClickListener {
    final TradePasswordDialogFragment owner;

    TradePasswordCancelClickListener(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
