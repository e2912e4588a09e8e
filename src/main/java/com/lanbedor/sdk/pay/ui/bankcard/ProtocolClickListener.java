/*
 * Replaces the fill-card page with a new ProtocolFragment when the protocol text is tapped.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class ProtocolClickListener implements View.OnClickListener {

    final FillCardInfoFragment owner;

    ProtocolClickListener(FillCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        owner.replaceFragment(owner, new ProtocolFragment());
    }
}
