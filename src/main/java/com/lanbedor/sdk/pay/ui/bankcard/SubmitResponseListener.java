/*
 * Handles the reply to SmsCodeFragment's add-card-and-pay request.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;

final class SubmitResponseListener implements ResponseListener {
	final SmsCodeFragment owner;
	SubmitResponseListener(SmsCodeFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onResponse(Object responseObj) {
		final ApiResponse response = (ApiResponse) responseObj;

		// Null or non-200 replies show a toast and re-enable the resend button so a new code can
		// be requested. A 200 reply calls addFragment.
		if (response == null) {

			owner.resendButton.setEnabled(true);
			ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
		} else if (!response.code.equals("200")) {
			owner.resendButton.setEnabled(true);

			ToastUtil.show(owner.getActivity(), response.msg);
		} else {

			owner.addFragment(owner);
		}

	}
}
