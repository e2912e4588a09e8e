/*
 * Closes the pick-time dialog when Cancel is tapped.
 */
package com.lanbedor.mobsite.adapter;

import android.app.Dialog;
import android.view.View;

final class TimePickCancelListener implements View.OnClickListener {
    final ConfirmOrderAdapter adapter;
    final Dialog dialog;

    TimePickCancelListener(ConfirmOrderAdapter confirmOrderAdapter, Dialog pickerDialog) {
        adapter = confirmOrderAdapter;
        dialog = pickerDialog;
    }

    public final void onClick(View view) {
       // Nothing is written to the ShopMark, so the previously selected pickup time stays.
       dialog.dismiss();
    }
}
