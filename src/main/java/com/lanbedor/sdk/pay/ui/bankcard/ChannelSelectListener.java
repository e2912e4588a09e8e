/*
 * Adapter selection hook for ChannelChooseFragment that records the chosen channel in
 * selectedChannel, where the pay button reads it. Formatting errors from the pay amount are logged
 * and do not block the assignment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.MoneyUtil;
import com.lanbedor.sdk.pay.model.Channel;

final class ChannelSelectListener implements ChannelSelectCallback {
    final ChannelChooseFragment owner;

    ChannelSelectListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onChannelSelected(Channel channel) {
        try {
            MoneyUtil.format(owner.payAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.selectedChannel = channel;
    }
}
