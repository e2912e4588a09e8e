/*
 * Handles the card verification reply for FillCardNumberFragment. A null reply or a code other
 * than "200" only shows a toast, and the fragment stays in place. On "200" it builds a BankCard
 * from the fragment's channel and the typed card number. It then picks the next screen by
 * channelTypeFlag: "1" opens BankCardInfoFragment and "2" opens FillCardInfoFragment, each with
 * the card in its arguments.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.fragment.KeyHandlingFragment;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.model.BankCard;

final class CardBindCallback implements ResponseListener {
    final FillCardNumberFragment fragment;

    CardBindCallback(FillCardNumberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        ApiResponse apiResponse = (ApiResponse) response;
        if (apiResponse == null) {
            ToastUtil.show(fragment.getActivity(), "网络不可用，请检查你的网络连接");
        } else {
            if (apiResponse.code.equals("200")) {
                BankCard bankCard = ChannelHelper.toBankCard(fragment.channel);
                // The card number is read from the input when the reply arrives, not when the
                // request was sent.
                bankCard.cardNumber = String.valueOf(fragment.cardNumberInput.getText());
                // A null flag, or any value other than "1" or "2", leaves the current fragment
                // showing with no message.
                if (fragment.channel.channelTypeFlag != null) {
                    if (fragment.channel.channelTypeFlag.equals("1")) {
                        KeyHandlingFragment nextFragment = new BankCardInfoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(BankCardInfoFragment.BANK_EXTRA_KEY, bankCard);
                        nextFragment.setArguments(bundle);
                        fragment.replaceFragment(fragment, nextFragment);
                    } else if (fragment.channel.channelTypeFlag.equals("2")) {
                        KeyHandlingFragment nextFragment = new FillCardInfoFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(FillCardInfoFragment.bankExtraKey, bankCard);
                        nextFragment.setArguments(bundle);
                        fragment.replaceFragment(fragment, nextFragment);
                    }
                }
            } else {
                ToastUtil.show(fragment.getActivity(), apiResponse.msg);
            }
        }
    }
}
