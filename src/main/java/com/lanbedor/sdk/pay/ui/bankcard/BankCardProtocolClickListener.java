/*
 * Replaces the bank card info fragment with a new ProtocolFragment when the protocol text is
 * clicked.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class BankCardProtocolClickListener implements View.OnClickListener {
    final BankCardInfoFragment fragment;

    BankCardProtocolClickListener(BankCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.replaceFragment(fragment, new ProtocolFragment());
    }
}
