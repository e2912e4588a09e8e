/*
 * Dismisses the CommonDialog it was built with when clicked and does nothing else, so this button
 * sends no request.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class CancelDeleteDialogListener implements View.OnClickListener {
    final LogisticsOrderDetailFragment fragment;
    final CommonDialog dialog;

    CancelDeleteDialogListener(LogisticsOrderDetailFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
