/*
 * Click listener that asks the BankCardInfoFragment's presenter to validate, as NextButtonListener
 * does for the fill-card page.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class NextCardClickListener implements View.OnClickListener {

    final BankCardInfoFragment owner;

    NextCardClickListener(BankCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.presenter.validate();
    }
}
