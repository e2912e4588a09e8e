/*
 * Click handler that dismisses a confirm dialog of the credit settings screen and does nothing
 * else, so the list and the credit state stay as they were.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class DialogHideClickListener implements View.OnClickListener {
    final CreditSettingActivity activity;
    final ConfirmDialog dialog;
    DialogHideClickListener(CreditSettingActivity activity, ConfirmDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v) {
        dialog.dismissDialog();
    }
}
