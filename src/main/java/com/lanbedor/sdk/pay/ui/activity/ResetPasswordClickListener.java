/*
 * On click, starts the reset-trade-password action as an implicit intent; FLAG_ACTIVITY_CLEAR_TOP
 * brings an existing instance forward and clears the activities above it.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.content.Intent;
import android.view.View;

final class ResetPasswordClickListener implements View.OnClickListener {
    final ConfirmReceiptActivity activity;

    ResetPasswordClickListener(ConfirmReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("com.lanbedor.android.intent.action.RESET_TRADE_PASSWORD");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
