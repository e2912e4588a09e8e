/*
 * Click handler for the confirm button of a CommonDialog shown by EnterpriseAuthActivity that
 * abandons the screen.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;

/**
 * Cancels pending requests, closes the dialog and leaves the screen.
 */
final class AuthDialogConfirmListener implements View.OnClickListener {
    final EnterpriseAuthActivity activity;
    final CommonDialog dialog;

    AuthDialogConfirmListener(EnterpriseAuthActivity enterpriseAuthActivity, CommonDialog commonDialog) {
        activity = enterpriseAuthActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        // Requests are cancelled first, then the dialog is dismissed while its window still
        // exists, and only then does the activity finish.
        ApiClient.cancelAllRequests();
        dialog.dismiss();
        activity.finish();
    }
}
