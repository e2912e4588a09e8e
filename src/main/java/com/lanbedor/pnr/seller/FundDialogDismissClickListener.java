/*
 * Button handler that closes the ConfirmDialog it was built with; nothing else runs on click.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FundDialogDismissClickListener implements View.OnClickListener {
    final FundIndexActivity activity;
    final ConfirmDialog dialog;

    FundDialogDismissClickListener(FundIndexActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismissDialog();
    }
}
