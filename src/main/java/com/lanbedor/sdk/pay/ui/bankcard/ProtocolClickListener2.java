package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

/**
 * Opens the protocol text in place of the form.
 */
final class ProtocolClickListener2 implements View.OnClickListener {
    final BankCardInfoFragment fragment;

    ProtocolClickListener2(BankCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.replaceFragment(fragment, new ProtocolFragment());
    }
}
