/*
 * Close button handler for a FreightOrderActivity ConfirmDialog; it only calls dismissDialog,
 * without dialling or changing the activity as FreightCallClickListener does.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

final class FreightDialogCloseListener implements View.OnClickListener {

    final FreightOrderActivity activity;
    final ConfirmDialog dialog;

    FreightDialogCloseListener(FreightOrderActivity freightOrderActivity, ConfirmDialog confirmDialog) {
        activity = freightOrderActivity;
        dialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog();
    }
}
