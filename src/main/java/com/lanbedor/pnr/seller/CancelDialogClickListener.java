/*
 * Cancel-button handler for a confirm dialog shown by the credit settings screen; it only
 * dismisses the dialog and leaves the screen's state untouched.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class CancelDialogClickListener implements View.OnClickListener {
    final CreditSettingActivity activity;
    final ConfirmDialog dialog;
    CancelDialogClickListener(CreditSettingActivity activity, ConfirmDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismissDialog();
    }
}
