/*
 * Handles the account-fund reply for ChannelChooseFragment. On success it stores the balance and
 * shows it through ChannelHelper. When the balance is below the pay amount, it turns off the first
 * list entry, selects the second and disables the adapter. Only a successful reply whose numbers
 * parse adds flag 0x100 toward enabling the pay button.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.MoneyUtil;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.AccountModel;
import com.lanbedor.sdk.pay.model.Channel;

final class BalanceResponseListener implements ResponseListener {
    final ChannelChooseFragment owner;

    BalanceResponseListener(ChannelChooseFragment self) {
        this.owner = self;
    }

    @Override
    public final void onResponse(Object response) {
        AccountModel account = (AccountModel) response;
        // A null reply and a non-"200" code each show a toast and return without adding the flag.
        if (account == null) {
            ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
            return;
        }
        if (!account.code.equals("200")) {
            ToastUtil.show(owner.getActivity(), account.msg);
            return;
        }
        try {
            owner.balance = account.getBalance();
            ChannelHelper.setBalanceText(String.format("可用%1$s元", MoneyUtil.format(account.getBalance())));
            // This takes the adapter's lock, as the other list listeners do, because they all edit
            // channelAdapter.items.
            synchronized (owner.channelAdapter) {
                // Both strings are parsed as whole numbers. For example, balance "500" against
                // payAmount "1000" takes this branch. A non-numeric value throws, the catch below
                // logs it, and 0x100 is never added.
                if (Long.valueOf(owner.balance) < Long.valueOf(owner.payAmount)) {
                    ((Channel) (owner.channelAdapter.items.get(0))).isChoosed = false;
                    owner.channelAdapter.selectChannel(1);
                    owner.channelAdapter.enabled = false;
                } else {
                    owner.channelAdapter.enabled = true;
                }
                owner.channelAdapter.notifyDataSetChanged();
            }
            owner.addFlag(0x100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
