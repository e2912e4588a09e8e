/*
 * Dismisses the CommonDialog passed at construction when clicked; unlike the confirm listeners,
 * which also dismiss their dialog, it sends no request.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class CloseDialogListener implements View.OnClickListener {
    final LogisticsOrderDetailFragment fragment;
    final CommonDialog dialog;

    CloseDialogListener(LogisticsOrderDetailFragment fragment, CommonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
