/*
 * Handles the reply to the SMS code request. A null reply shows a network toast, and a code other
 * than "200" shows the server's message. On success the form fields are copied into bankCard,
 * which then goes with the reply's bindNo and paymentId to a new SmsCodeFragment that replaces
 * this form.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.os.Bundle;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.GetUMPSmsCodeResp;

/**
 * 获取短信验证码
 * 
 */
final class FillCardInfoSmsCodeCallback implements ResponseListener {
	
	final FillCardInfoFragment fragment;
	
	FillCardInfoSmsCodeCallback(FillCardInfoFragment fragment) {
		this.fragment = fragment;
	}
	
	
	@Override
	public void onResponse(Object response) {
		// The listener is raw, so the reply arrives as Object and is cast to the SMS code reply
		// type.
		final GetUMPSmsCodeResp resp = (GetUMPSmsCodeResp) response;

		if (resp == null) {
			ToastUtil.show(fragment.getActivity(), "网络不可用，请检查你的网络连接");
		} else if (!resp.code.equals("200")) {
			ToastUtil.show(fragment.getActivity(), resp.msg);
		} else {
			// The inputs are copied only on success, so a failed request leaves bankCard as it
			// was.
			fragment.bankCard.cardMobile = String
					.valueOf(fragment.phoneInput.getText());
			fragment.bankCard.name = String.valueOf(fragment.nameInput.getText());
			fragment.bankCard.idNumber = String.valueOf(fragment.idNumberInput
					.getText());
			fragment.bankCard.limit = String.valueOf(fragment.limitTimeInput.getText());
			fragment.bankCard.cvv = String.valueOf(fragment.cvvInput.getText());
			Bundle bundle = new Bundle();
			// The receiving fragment reads all three values back through these same EXTRA keys.
			bundle.putSerializable(SmsCodeFragment.EXTRA_BANK, fragment.bankCard);
			bundle.putString(SmsCodeFragment.EXTRA_BIND_NO, resp.bindNo);
			bundle.putString(SmsCodeFragment.EXTRA_PAYMENT_ID, resp.paymentId);

			final SmsCodeFragment f = new SmsCodeFragment();
			f.setArguments(bundle);
			
			fragment.replaceFragment(fragment, f);
		}
	}

}
