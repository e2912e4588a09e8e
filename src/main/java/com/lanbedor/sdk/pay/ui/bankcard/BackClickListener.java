/*
 * Click listener that calls showFragment with its BankCardInfoFragment owner when the back view is
 * tapped.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final BankCardInfoFragment owner;

    BackClickListener(BankCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.showFragment(owner);
    }
}
