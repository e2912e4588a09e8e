/*
 * Dismisses the dialog, then finishes the DrawbackAppealActivity it was built with. Doing it in
 * this order means the dialog is no longer showing when its activity finishes.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogCloseAndFinishListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;
    final CommonDialog dialog;

    DialogCloseAndFinishListener(DrawbackAppealActivity drawbackAppealActivity, CommonDialog commonDialog) {
        super();
        activity = drawbackAppealActivity;
        dialog = commonDialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
