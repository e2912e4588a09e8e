package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogDismissClickListener implements View.OnClickListener {
    final DrawbackAppealActivity activity;
    final CommonDialog dialog;

    DialogDismissClickListener(DrawbackAppealActivity activity2, CommonDialog dialog2) {
        super();
        activity = activity2;
        dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        // Only closes the dialog; the appeal screen stays open.
        dialog.dismiss();
    }
}
