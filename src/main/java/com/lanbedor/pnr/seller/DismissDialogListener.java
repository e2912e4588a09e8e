/*
 * Closes the given InputDialog when its button is clicked, and does nothing else.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.InputDialog;

final class DismissDialogListener implements View.OnClickListener {
    final CashOutIndexActivity activity;

    final InputDialog dialog;

    DismissDialogListener(CashOutIndexActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog();
    }
}
