/*
 * Back button of BankChooseFragment: a click passes the fragment to its own showFragment method.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class BankBackClickListener implements View.OnClickListener {
    final BankChooseFragment owner;

    BankBackClickListener(BankChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.showFragment(owner);
    }
}
