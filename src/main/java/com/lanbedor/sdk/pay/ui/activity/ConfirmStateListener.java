package com.lanbedor.sdk.pay.ui.activity;

import com.lanbedor.sdk.common.ui.keyboard.KeyboardStateListener;

/**
 * Keeps the confirm button's enabled state and inputValid in step with the keyboard's validity
 * reports.
 */
final class ConfirmStateListener implements KeyboardStateListener {
    final ConfirmReceiptActivity activity;

    ConfirmStateListener(ConfirmReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInputValid() {
        activity.inputValid = true;
        activity.confirmButton.setEnabled(activity.inputValid);
    }

    @Override
    public final void onInputInvalid() {
        activity.inputValid = false;
        activity.confirmButton.setEnabled(activity.inputValid);
    }
}
