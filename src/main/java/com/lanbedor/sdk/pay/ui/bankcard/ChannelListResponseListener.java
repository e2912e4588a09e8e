/*
 * Fills ChannelChooseFragment's list from the channel-list reply. It stores the full list, adds
 * only channels ChannelHelper knows, sorts them and fixes the default choice. Without balance, the
 * first sorted item is chosen. With the balance already loaded and too small for the amount, the
 * first item is switched off and the second selected. This mirrors BalanceResponseListener for the
 * case where the balance arrived first. Success adds flag 0x10.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.factory.ChannelComparator;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.model.ChannelList;

import java.util.Collections;
import java.util.Iterator;

final class ChannelListResponseListener implements ResponseListener {
    final ChannelChooseFragment owner;

    ChannelListResponseListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onResponse(Object response) {
        ChannelList rep = (ChannelList) response;
        if (rep == null) {
            ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
            return;
        }
        if (!rep.code.equals("200")) {
            ToastUtil.show(owner.getActivity(), rep.msg);
            return;
        }
        // With no adapter yet, nothing is stored and 0x10 is not added, so the pay button stays
        // disabled.
        if (owner.channelAdapter != null) {
            synchronized (owner.channelAdapter) {
                owner.channels = rep.channelList;
                for (Channel channel : rep.channelList) {
                    if (ChannelHelper.isKnownChannel(channel)) {
                        owner.channelAdapter.items.add(channel);
                    }
                }
                Collections.sort(owner.channelAdapter.items, new ChannelComparator());
                if (owner.channelAdapter.items.size() > 0) {
                    if (!owner.balanceAllowed) {
                        // Clears every isChoosed first so only the first item ends up chosen.
                        Iterator iterator = owner.channelAdapter.items.iterator();
                        while (iterator.hasNext()) {
                            Channel item = (Channel) iterator.next();
                            item.isChoosed = false;
                        }
                        ((Channel) owner.channelAdapter.items.get(0)).isChoosed = true;
                        owner.channelAdapter.selectChannel(0);
                    } else if (owner.balance != null) {
                        // For example, balance "300" and payAmount "1000" give 300 < 1000, so the
                        // adapter is disabled.
                        if (Long.valueOf(owner.balance) < Long.valueOf(owner.payAmount)) {
                            ((Channel) owner.channelAdapter.items.get(0)).isChoosed = false;
                            owner.channelAdapter.selectChannel(1);
                            owner.channelAdapter.enabled = false;
                        }
                    }
                }
                owner.channelAdapter.notifyDataSetChanged();
            }
            owner.addFlag(0x10);
        }
    }
}
