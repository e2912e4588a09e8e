package com.lanbedor.sdk.pay.ui.bankcard;

import android.widget.CompoundButton;

/**
 * Each check change asks the fragment to re-run shouldEnableButton.
 */
final class ProtocolCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final BankCardInfoFragment fragment;

    ProtocolCheckListener2(BankCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.refreshButton();
    }
}
