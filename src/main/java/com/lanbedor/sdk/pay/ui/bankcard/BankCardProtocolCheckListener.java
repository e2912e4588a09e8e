/*
 * Each checked-state change calls refreshButton on the held fragment, whichever box changed and
 * whatever its new state.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.widget.CompoundButton;

/**
 * Each check change asks the fragment to re-run shouldEnableButton.
 */
final class BankCardProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    final BankCardInfoFragment fragment;

    BankCardProtocolCheckListener(BankCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.refreshButton();
    }
}
