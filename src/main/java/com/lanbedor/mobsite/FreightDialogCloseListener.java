package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FreightDialogCloseListener implements View.OnClickListener {

    final FreightOrderActivity activity;
    final ConfirmDialog dialog;

    FreightDialogCloseListener(FreightOrderActivity freightorderactivity, ConfirmDialog confirmdialog) {
        activity = freightorderactivity;
        dialog = confirmdialog;
    }

    @Override
    public final void onClick(View view) {
        // Only closes the dialog. No call is placed and the order screen is left as it is.
        dialog.dismissDialog();
    }
}
