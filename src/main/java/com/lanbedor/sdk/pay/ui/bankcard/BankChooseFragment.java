/*
 * Lists bank channels for the user to pick from, switching between debit and credit with a radio
 * group. The full channel list comes from the fragment arguments. The adapter starts with the
 * debit subset from getBankChannels, and CardTypeCheckedListener swaps in the debit or credit
 * subset. A tap on a row opens FillCardNumberFragment for that channel.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.adapter.ChannelAdapter;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.Channel;

import java.util.ArrayList;
import java.util.List;

public class BankChooseFragment extends KeyHandlingFragment {

    /**
     * Argument key for the serialized List of Channel read in onCreateView.
     */
    public static final String CHANNEL_LIST_EXTRA_KEY = BankChooseFragment.class.getSimpleName() +
            ".extra.key.channel_list";
    /**
     * Stays an empty list when the argument is missing or empty, so the filters return empty lists
     * instead of failing.
     */
    List<Channel> channels = new ArrayList<>();

    ChannelAdapter bankAdapter;
    private ListView bankListView;
    private RadioGroup cardTypeGroup;

    /**
     * Builds a new list on every call, holding the channels ChannelHelper reports as debit, in
     * their original order.
     */
    final List<Channel> getBankChannels() {
        List<Channel> bankChannels = new ArrayList<>();
        for (Channel channel : channels) {
            if (ChannelHelper.isDebitChannel(channel)) {
                bankChannels.add(channel);
            }
        }
        return bankChannels;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(PayLayout.fragment_dilipay_sdk_choose_bank, container, false);

        view.findViewById(PayId.button_back).setOnClickListener(new BankBackClickListener(this));
        cardTypeGroup = ((RadioGroup) view.findViewById(PayId.rg_indicator));
        cardTypeGroup.setOnCheckedChangeListener(new CardTypeCheckedListener(this));
        // init view
        List<Channel> extraChannels = (List<Channel>) getArguments().getSerializable(CHANNEL_LIST_EXTRA_KEY);
        if (extraChannels != null && extraChannels.size() > 0) {
            channels = extraChannels;
        }
        bankListView = ((ListView) view.findViewById(PayId.list));
        bankAdapter = new ChannelAdapter(getActivity());
        bankAdapter.setItems(getBankChannels());
        bankListView.setAdapter(bankAdapter);
        bankListView.setOnItemClickListener(new BankChooseItemClickListener(this));
        // end init view
        return view;
    }

    @Override
    protected final void handleBack() {
        // The back key does the same as the back button, showFragment(this).
        showFragment(this);
    }
}
