/*
 * Turns the bank-card reply into one quick-payment entry in ChannelChooseFragment's list. It keeps
 * the full card list on the fragment for the bank-list screen. It builds the quick channel from
 * the first card flagged for quick payment, or from null when there is none. It then re-sorts the
 * list and selects the entry if it is the only one. A successful reply adds flag 0x1000.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.factory.ChannelComparator;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.BankCardList;
import com.lanbedor.sdk.pay.model.Channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class BankCardListResponseListener implements ResponseListener {
    final ChannelChooseFragment owner;

    BankCardListResponseListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onResponse(Object response) {
        BankCardList cardList = (BankCardList) response;
        if (cardList == null) {
            ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
            return;
        }
        if (!cardList.code.equals("200")) {
            ToastUtil.show(owner.getActivity(), cardList.msg);
            return;
        }
        synchronized (owner.channelAdapter) {
            if (cardList.bankCardList != null && cardList.bankCardList.size() > 0) {
                List<BankCard> quickBankCardList = new ArrayList<>();
                for (BankCard bankCard : cardList.bankCardList) {
                    // Only cards whose isQuickPayment is "1" count; a card with a null flag is
                    // skipped.
                    if (bankCard.isQuickPayment != null && bankCard.isQuickPayment.toLowerCase().equals("1")) {
                        quickBankCardList.add(bankCard);
                    }
                }
                // The unfiltered list is stored, so OpenBankListClickListener passes every card
                // on, not only the quick ones.
                owner.bankCards = cardList.bankCardList;
                if (quickBankCardList.size() > 0) {
                    owner.channelAdapter.items.add(ChannelHelper.createQuickChannel(quickBankCardList.get(0)));
                } else {
                    owner.channelAdapter.items.add(ChannelHelper.createQuickChannel((BankCard) null));
                }
            } else {
                owner.bankCards = new ArrayList<>();
                owner.channelAdapter.items.add(ChannelHelper.createQuickChannel((BankCard) null));
            }
            // The list is sorted again because ChannelListResponseListener may already have added
            // and sorted its own entries.
            Collections.sort(owner.channelAdapter.items, new ChannelComparator());
            // A single item means nothing else is in the list. For example, with balance off and
            // the channel list not yet in, items holds just this entry, so it becomes the default
            // choice.
            if (owner.channelAdapter.items.size() == 1) {
                owner.channelAdapter.selectChannel(0);
                ((Channel) owner.channelAdapter.items.get(0)).isChoosed = true;
            }
            owner.channelAdapter.notifyDataSetChanged();
        }
        owner.addFlag(0x1000);
    }
}
