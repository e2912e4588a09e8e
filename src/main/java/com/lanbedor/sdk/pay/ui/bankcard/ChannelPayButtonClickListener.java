/*
 * Pay button of ChannelChooseFragment: it hands the selected channel, which is null if none was
 * picked, to channelSelectCallback when one is set.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class ChannelPayButtonClickListener implements View.OnClickListener {
    final ChannelChooseFragment owner;

    ChannelPayButtonClickListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onClick(View v) {
        if (owner.channelSelectCallback != null) {
            owner.channelSelectCallback.onChannelSelected(owner.selectedChannel);
        }
    }
}
