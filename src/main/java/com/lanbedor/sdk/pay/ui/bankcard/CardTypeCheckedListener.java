/*
 * Switches BankChooseFragment's list between debit and credit channels when the radio selection
 * changes. Each switch rebuilds the subset from owner.channels and refreshes the adapter. Any
 * other checked id leaves the list unchanged.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.widget.RadioGroup;

import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.Channel;

import java.util.ArrayList;
import java.util.List;

final class CardTypeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final BankChooseFragment owner;

    CardTypeCheckedListener(BankChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == PayId.rb_bank_card) {
            owner.bankAdapter.setItems(owner.getBankChannels());
            owner.bankAdapter.notifyDataSetChanged();
        } else if (checkedId == PayId.rb_credit_card) {
            // Uses the same filtering as getBankChannels, but keeps channels that ChannelHelper
            // reports as credit.
            List<Channel> creditBankChannels = new ArrayList<>();
            for (Channel channel : owner.channels) {
                if (ChannelHelper.isCreditChannel(channel)) {
                    creditBankChannels.add(channel);
                }
            }
            owner.bankAdapter.setItems(creditBankChannels);
            owner.bankAdapter.notifyDataSetChanged();
        }
    }
}
