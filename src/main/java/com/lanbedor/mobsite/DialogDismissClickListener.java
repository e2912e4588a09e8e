/*
 * Only dismisses the given dialog and leaves the DrawbackAppealActivity open, unlike
 * DialogDismissFinishListener, which also finishes the activity.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogDismissClickListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;
    final CommonDialog dialog;

    DialogDismissClickListener(DrawbackAppealActivity drawbackAppealActivity, CommonDialog commonDialog) {
        super();
        activity = drawbackAppealActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
