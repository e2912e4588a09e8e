package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

/**
 * Only closes the dialog.
 */
final class AuthDialogCancelListener implements View.OnClickListener {
    final EnterpriseAuthActivity activity;
    final CommonDialog dialog;

    AuthDialogCancelListener(EnterpriseAuthActivity enterpriseauthactivity, CommonDialog commondialog) {
        activity = enterpriseauthactivity;
        dialog = commondialog;
    }

    @Override
    public final void onClick(View view) {
        // Unlike the confirm listener, this leaves pending requests running and the activity open.
        dialog.dismiss();
    }
}
