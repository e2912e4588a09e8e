/*
 * Handles the SMS code reply for the card info page. A null reply gives a network toast, and a
 * code other than "200" shows the server's message. Success copies the typed phone, name and ID
 * number onto the card and opens the SMS page.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.GetUMPSmsCodeResp;

final class SmsCodeCallback implements ResponseListener {

    final BankCardInfoFragment owner;

    SmsCodeCallback(BankCardInfoFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object response) {
        GetUMPSmsCodeResp resp = (GetUMPSmsCodeResp) response;
        if (resp == null) {
            ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
        } else if (!resp.code.equals("200")) {
            ToastUtil.show(owner.getActivity(), resp.msg);
        } else {
            owner.card.cardMobile = String.valueOf(owner.phoneInput.getText());
            owner.card.name = String.valueOf(owner.nameInput.getText());
            owner.card.idNumber = String.valueOf(owner.idNumberInput.getText());
            // Expiry and CVV are cleared before the card goes into the bundle, so the SMS page
            // receives the card without them.
            owner.card.limit = null;
            owner.card.cvv = null;
            Bundle bundle = new Bundle();
            bundle.putSerializable(SmsCodeFragment.EXTRA_BANK, owner.card);
            // bindNo and paymentId from the reply travel with the card to the SMS page.
            bundle.putString(SmsCodeFragment.EXTRA_BIND_NO, resp.bindNo);
            bundle.putString(SmsCodeFragment.EXTRA_PAYMENT_ID, resp.paymentId);
            SmsCodeFragment smsCodeFragment = new SmsCodeFragment();
            smsCodeFragment.setArguments(bundle);
            owner.replaceFragment(owner, smsCodeFragment);
        }
    }
}
