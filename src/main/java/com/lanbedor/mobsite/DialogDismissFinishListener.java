/*
 * Dismisses the dialog, then finishes the DrawbackAppealActivity. This order means the dialog is
 * no longer showing when its activity finishes, the same behaviour as
 * DialogCloseAndFinishListener.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogDismissFinishListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;
    final CommonDialog dialog;

    DialogDismissFinishListener(DrawbackAppealActivity drawbackAppealActivity, CommonDialog commonDialog) {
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
