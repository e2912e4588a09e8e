/*
 * Handles the reply to the trade-password payment, dismissing the dialog first in every case. A
 * null reply stores and toasts a network error. A non-"200" reply keeps its code and message on
 * the dialog, then hides it. A success opens BindCardDialogFragment with the bind number, the
 * payment id and the same bank card.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

final class PaymentResponseListener implements ResponseListener {
    final TradePasswordDialogFragment owner;

    PaymentResponseListener(TradePasswordDialogFragment self) {
        this.owner = self;
    }

    @Override
    public final void onResponse(Object response) {
        ThirdPaymentOrder rep3 = (ThirdPaymentOrder) response;
        if (rep3 == null) {
            owner.errorMessage = "网络不可用，请检查你的网络连接";
            ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
            owner.dismiss();
            return;
        }
        if (!rep3.code.equals("200")) {
            owner.resultCode = rep3.code;
            owner.errorMessage = rep3.msg;
            owner.dismiss();
            owner.hideFragment(owner);
        } else {
            owner.dismiss();
            BindCardDialogFragment fragment = new BindCardDialogFragment();
            Bundle args = new Bundle();
            // resObj is read only on the "200" path.
            args.putString(BindCardDialogFragment.EXTRA_BIND_NO, rep3.resObj.bindNo);
            args.putString(BindCardDialogFragment.EXTRA_PAYMENT_ID, rep3.resObj.paymentId);
            args.putSerializable(BindCardDialogFragment.EXTRA_BANK_CARD, owner.bankCard);
            fragment.setArguments(args);
            owner.replaceFragment(owner, fragment);
        }
    }
}
