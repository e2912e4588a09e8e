package com.lanbedor.pnr.seller;

import android.view.View;

import com.lanbedor.pnr.seller.componets.ConfirmDialog;

/**
 * Confirm-button handler that swaps this dialog for the refund dialog in one click.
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
        activity.showRefundDialog();
        dialog.dismissDialog();

    }
}
