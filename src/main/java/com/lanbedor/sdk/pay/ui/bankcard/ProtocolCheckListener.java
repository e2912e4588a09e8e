/*
 * Refreshes the owner's button whenever the protocol box changes, so shouldEnableButton reads the
 * checked state again; the new value passed in is not used.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.widget.CompoundButton;

final class ProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {

    final FillCardInfoFragment owner;

    ProtocolCheckListener(FillCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.refreshButton();
    }
}
