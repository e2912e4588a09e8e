/*
 * Receives enable and disable reports from the password field's ButtonStateHelper and sets both
 * the activity's inputValid flag and the confirm button's enabled state from them, so the two
 * never differ.
 */
package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.ui.helper.ButtonStateCallback;

final class ConfirmStateListener implements ButtonStateCallback {
    final ConfirmReceiptActivity activity;

    ConfirmStateListener(ConfirmReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onButtonEnabled() {
        activity.inputValid = true;
        activity.confirmButton.setEnabled(activity.inputValid);
    }

    @Override
    public final void onButtonDisabled() {
        activity.inputValid = false;
        activity.confirmButton.setEnabled(activity.inputValid);
    }
}
