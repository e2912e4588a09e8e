/*
 * Click handler for a CommonDialog's confirm button shown from SendWayActivity. A click only
 * dismisses that dialog and changes no order or activity state.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class DialogConfirmClickListener implements View.OnClickListener {

    final SendWayActivity activity;
    final CommonDialog dialog;
    
    DialogConfirmClickListener(SendWayActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();        
    }
}
