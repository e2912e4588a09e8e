/*
 * Handles the reply to a resend from the bind-card dialog, and reaches the fragment through the
 * ResendClickListener's owner.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrder;

final class BindSmsResponseListener implements ResponseListener {
	final ResendClickListener owner;
	BindSmsResponseListener(ResendClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onResponse(Object responseObj) {
		final ThirdPaymentOrder order = (ThirdPaymentOrder) responseObj;

		// On a null reply or a non-200 code, the resend button is re-enabled so the user can
		// retry, and the countdown is not restarted.
		if (order == null) {

			owner.owner.resendButton.setEnabled(true);
			ToastUtil.show(owner.owner.getActivity(), "网络不可用，请检查你的网络连接");
		} else if (!order.code.equals("200")) {
			owner.owner.resendButton.setEnabled(true);

			ToastUtil.show(owner.owner.getActivity(), order.msg);
		} else {
			// On success, bindNo and paymentId are replaced so the next onSubmit confirms against
			// the new SMS. The sixty-second countdown is then restarted and the old code is
			// cleared.
			owner.owner.bindNo = order.resObj.bindNo;
			owner.owner.paymentId = order.resObj.paymentId;

			owner.owner.countDownTimer.start();
			owner.owner.passwordInput.setText("");
		}

	}
}
