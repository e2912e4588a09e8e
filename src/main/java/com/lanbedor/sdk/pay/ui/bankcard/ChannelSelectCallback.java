/*
 * Receives the payment channel chosen on ChannelChooseFragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.pay.model.Channel;

public interface ChannelSelectCallback {
    void onChannelSelected(Channel channel);
}
