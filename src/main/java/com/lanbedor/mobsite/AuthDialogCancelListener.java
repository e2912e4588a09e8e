/*
 * Click handler for the cancel button of a CommonDialog shown by EnterpriseAuthActivity: it only
 * dismisses the dialog, so the activity stays open and no request is touched.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * Only closes the dialog.
 */
final class AuthDialogCancelListener implements View.OnClickListener {
    final EnterpriseAuthActivity activity;
    final CommonDialog dialog;

    AuthDialogCancelListener(EnterpriseAuthActivity enterpriseAuthActivity, CommonDialog commonDialog) {
        activity = enterpriseAuthActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
