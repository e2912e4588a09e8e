/*
 * Handles the reply to a resend from SmsCodeFragment, and reaches the fragment through
 * SmsResendClickListener's owner.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.GetUMPSmsCodeResp;

final class SendSmsResponseListener implements ResponseListener {
	final SmsResendClickListener owner;
	SendSmsResponseListener(SmsResendClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onResponse(Object responseObj) {
		final GetUMPSmsCodeResp resp = (GetUMPSmsCodeResp) responseObj;

		// A null reply or a non-200 code re-enables the resend button and shows a toast, and the
		// stored bindNo and paymentId are kept.
		if (resp == null) {

			owner.owner.resendButton.setEnabled(true);
			ToastUtil.show(owner.owner.getActivity(), "网络不可用，请检查你的网络连接");
		} else if (!resp.code.equals("200")) {
			owner.owner.resendButton.setEnabled(true);

			ToastUtil.show(owner.owner.getActivity(), resp.msg);
		} else {
			// On success, the new bindNo and paymentId are stored for the next addBankCardAndPay,
			// the countdown is restarted and the typed code is cleared.
			owner.owner.bindNo = resp.bindNo;
			owner.owner.paymentId = resp.paymentId;

			owner.owner.countDownTimer.start();

			owner.owner.smsCodeInput.setText("");
		}

	}
}
