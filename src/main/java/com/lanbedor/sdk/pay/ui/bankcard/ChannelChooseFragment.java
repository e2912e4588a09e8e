/*
 * Payment-method screen that shows the amount and lists balance, bank channels and a quick-pay
 * entry. onCreateView reads order values from the arguments and seeds the list with a balance
 * channel when allowed. It then starts the channel, bank-card and, if allowed, balance requests.
 * Their listeners fill channelAdapter under its lock, and each calls addFlag with its own bit, so
 * the pay button is enabled only once everything needed has loaded. The pay button passes
 * selectedChannel to channelSelectCallback.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.common.util.MoneyUtil;
import com.lanbedor.sdk.pay.PayLayout;
import com.lanbedor.sdk.pay.PayId;
import com.lanbedor.sdk.pay.adapter.ChannelChooseAdapter;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.BankCard;
import com.lanbedor.sdk.pay.model.Channel;
import com.lanbedor.sdk.pay.request.AccountFundRequest;
import com.lanbedor.sdk.pay.request.BankChannelRequest;

import java.util.ArrayList;
import java.util.List;

public final class ChannelChooseFragment extends KeyHandlingFragment {

    /**
     * Available balance as a numeric string, set by BalanceResponseListener. It stays null until
     * that reply arrives, which ChannelListResponseListener checks.
     */
    public String balance;
    /**
     * Full channel list from the server, including channels not added to the visible list.
     */
    public List<Channel> channels;
    /**
     * Bit set of loaded replies: 0x10 for channels, 0x100 for balance, 0x1000 for bank cards.
     */
    private int paymentFlags = 0;
    /**
     * Amount string from the arguments, which the listeners compare with balance as a whole
     * number.
     */
    String payAmount;
    /**
     * All bank cards from the last successful reply, passed on to QuickBankListFragment; null
     * before that reply.
     */
    List<BankCard> bankCards;
    boolean balanceAllowed = true;
    private String tradeNo;
    private String loginToken;
    private String accountId;
    /**
     * Written by ChannelSelectListener and read by the pay button; null until
     * ChannelSelectListener runs.
     */
    Channel selectedChannel;
    /**
     * Set by the host; while it is null, the pay button does nothing.
     */
    public ChannelSelectCallback channelSelectCallback;

    private TextView payAmountBottomView, channelBottomView;
    private ListView channelListView;
    ChannelChooseAdapter channelAdapter;
    private View payButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(PayLayout.fragment_dilipay_sdk_channel_choose, container, false);

        root.findViewById(PayId.button_back).setOnClickListener(new ChannelBackClickListener(this));
        payButton = root.findViewById(PayId.button_pay);
        payAmountBottomView = ((TextView) root.findViewById(PayId.tv_pay_amount_bottom));
        channelBottomView = (TextView) root.findViewById(PayId.tv_channel_bottom);
        channelListView = ((ListView) root.findViewById(PayId.list));

        payAmount = getArguments().getString("key_pay_amount");
        tradeNo = getArguments().getString("key_tradeNo");
        loginToken = getArguments().getString("key_login_token");
        accountId = getArguments().getString("key_account_id");

        // Defaults to true when the argument is absent.
        balanceAllowed = getArguments().getBoolean("key_balance_allowed", true);
        // init view
        List<Channel> initialChannels = new ArrayList<>();
        if (balanceAllowed) {
            initialChannels.add(ChannelHelper.createBalanceChannel());
        }
        channelAdapter = new ChannelChooseAdapter(
                getActivity(),
                new OpenBankListClickListener(this)
        );
        channelAdapter.channelListener = new ChannelSelectListener(this);
        channelAdapter.setItems(initialChannels);
        channelListView.setAdapter(channelAdapter);
        channelAdapter.setListView(channelListView);

        try {

            String payAmountText = MoneyUtil.format(payAmount);
            // MoneyUtil output without a decimal point gets ".00" added, so "12" becomes "12.00";
            // a value that already holds "." is shown as is.
            if (!payAmountText.contains(".")) {
                payAmountText = (payAmountText + ".00");
            }
            ((TextView) root.findViewById(PayId.tv_pay_amount)).setText(payAmountText);
            payAmountBottomView.setText(payAmountText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // end init view
        // start fetching data
        new BankChannelRequest(loginToken).queryChannels(getActivity(), balanceAllowed, new ChannelListResponseListener(this));
        new BankChannelRequest(loginToken).queryBankCards(getActivity(), (balanceAllowed ? 5 : 1), new BankCardListResponseListener(this));
        // Without balance no fund request is made, so 0x100 is never expected (see isPayReady).
        if (balanceAllowed) {
            new AccountFundRequest(loginToken).queryFund(getActivity(), new BalanceResponseListener(this));
        }
        // end fetching data
        payButton.setOnClickListener(new ChannelPayButtonClickListener(this));

        // Clears the flags last and disables the button, since 0 matches neither ready value. It
        // needs payButton to be assigned already.
        resetFlags();
        return root;
    }

    private synchronized void resetFlags() {
        paymentFlags = 0;
        if (isPayReady()) {
            payButton.setEnabled(true);
        } else {
            payButton.setEnabled(false);
        }
    }

    synchronized void addFlag(int paymentFlag) {
        // OR-ing makes a repeated flag harmless: adding 0x10 twice still gives 0x10. With balance
        // allowed, 0x10 then 0x1000 gives 0x1010 and the button stays disabled. Adding 0x100 then
        // makes 0x1110 and enables it.
        paymentFlags = (paymentFlags | paymentFlag);
        if (isPayReady()) {
            payButton.setEnabled(true);
        } else {
            payButton.setEnabled(false);
        }
    }

    @Override
    protected final boolean isBackBlocked() {
        // The back key calls showFragment(this) and returns true, so the key counts as handled.
        showFragment(this);
        return true;
    }

    // Ready once channels (0x10), bank cards (0x1000) and, if allowed, the balance (0x100) have loaded
    private boolean isPayReady() {
        if (balanceAllowed) {
            return paymentFlags == 0x1110;
        } else {
            return paymentFlags == 0x1010;
        }
    }
}
