package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.ui.widget.InputStateListener;

/**
 * Keeps the pay button enabled only while InputWatcher reports the password field as valid.
 */
final class PayButtonStateListener3 implements InputStateListener {
    final TradePasswordDialogFragment owner;

    PayButtonStateListener3(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onValid() {
        owner.payButton.setEnabled(true);
    }

    @Override
    public final void onInvalid() {
        owner.payButton.setEnabled(false);
    }
}
