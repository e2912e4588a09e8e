/*
 * Handles the button on CashOutIndexActivity's input dialog that starts a password reset. It opens
 * the SMS reset screen, then dismisses the dialog.
 */
package com.lanbedor.pnr.seller;

import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.componets.InputDialog;

final class GoToSmsResetListener implements View.OnClickListener {
    final CashOutIndexActivity activity;

    final InputDialog dialog;

    GoToSmsResetListener(CashOutIndexActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The new screen starts before the dialog closes, and the cash-out screen stays in the
        // back stack.
        activity.startActivity(new Intent(activity, CashPwdResetSMSActivity.class));
        dialog.dismissDialog();
    }
}
