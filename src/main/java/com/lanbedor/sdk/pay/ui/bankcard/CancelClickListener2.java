package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

/**
 * Dismisses without submitting and leaves errorMessage and resultCode unchanged.
 */
final class CancelClickListener2 implements View.OnClickListener {
    final TradePasswordDialogFragment owner;

    CancelClickListener2(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.dismiss();
    }
}
