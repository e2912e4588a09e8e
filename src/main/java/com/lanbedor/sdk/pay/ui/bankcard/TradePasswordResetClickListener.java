/*
 * Starts the reset-trade-password action from the dialog. FLAG_ACTIVITY_CLEAR_TOP closes the
 * activities above the target if it is already in the task. The link is shown only when the action
 * is available.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.content.Intent;
import android.view.View;

final class TradePasswordResetClickListener implements View.OnClickListener {
    final TradePasswordDialogFragment owner;

    TradePasswordResetClickListener(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        owner.startActivity(intent);
    }
}
