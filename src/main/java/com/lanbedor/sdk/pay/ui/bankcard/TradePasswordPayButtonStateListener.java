/*
 * Connects ButtonStateHelper to the trade-password dialog by enabling or disabling its pay button.
 * payButton must be found before the helper is bound.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.ui.helper.ButtonStateCallback;

final class TradePasswordPayButtonStateListener implements ButtonStateCallback {
    final TradePasswordDialogFragment owner;

    TradePasswordPayButtonStateListener(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onButtonEnabled() {
        owner.payButton.setEnabled(true);
    }

    @Override
    public final void onButtonDisabled() {
        owner.payButton.setEnabled(false);
    }
}
