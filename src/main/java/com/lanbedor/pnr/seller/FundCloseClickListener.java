/*
 * Click handler for a ConfirmDialog button that only dismisses that dialog and starts no other
 * screen.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FundCloseClickListener implements View.OnClickListener {
    final FundIndexActivity activity;
    final ConfirmDialog dialog;

    FundCloseClickListener(FundIndexActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismissDialog();
    }
}
