/*
 * Starts the activity's form validation on click; the activity, registered as the validator's
 * listener, handles the outcome.
 */
package com.lanbedor.sdk.pay.ui.activity;

import android.view.View;

final class ConfirmButtonListener implements View.OnClickListener {
    final ConfirmReceiptActivity activity;

    ConfirmButtonListener(ConfirmReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.presenter.validate();
    }
}
