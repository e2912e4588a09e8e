/*
 * Holds the credit settings screen and the dialog it confirms, and acts on both when the confirm
 * button is pressed.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * Confirm-button handler that closes the shop's credit and dismisses the dialog.
 */
final class CreditSettingRefreshClickListener implements View.OnClickListener {
    final CreditSettingActivity activity;
    final ConfirmDialog dialog;
    CreditSettingRefreshClickListener(CreditSettingActivity activity, ConfirmDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        // The close request is sent first, and the dialog is dismissed without waiting for its
        // reply.
        activity.closeCredit();
        dialog.dismissDialog();

    }
}
