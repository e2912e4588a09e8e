/*
 * Runs when the trade-password dialog is cancelled and passes the fragment to showFragment. The
 * dialog is non-cancelable, so the back key and outside touches do not trigger it.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.content.DialogInterface;

final class TradePasswordCancelListener implements DialogInterface.OnCancelListener {
    final TradePasswordDialogFragment owner;

    TradePasswordCancelListener(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        owner.showFragment(owner);
    }
}
