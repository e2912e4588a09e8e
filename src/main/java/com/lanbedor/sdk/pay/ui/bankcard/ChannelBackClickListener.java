/*
 * Back button of ChannelChooseFragment: a click passes the fragment to its own showFragment
 * method.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class ChannelBackClickListener implements View.OnClickListener {
    final ChannelChooseFragment owner;

    ChannelBackClickListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        owner.showFragment(owner);
    }
}
