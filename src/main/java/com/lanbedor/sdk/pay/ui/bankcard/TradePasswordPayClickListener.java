/*
 * Pay button of the trade-password dialog: it runs the form validator, which reports back through
 * onSubmit or showError.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class TradePasswordPayClickListener implements View.OnClickListener {
    final TradePasswordDialogFragment owner;

    TradePasswordPayClickListener(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.payHandler.validate();
    }
}
