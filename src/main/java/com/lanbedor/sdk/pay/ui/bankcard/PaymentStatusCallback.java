/*
 * Turns the payment status reply into navigation for the bank H5 page. A missing reply or a code
 * other than 200 records a query failure and hides the fragment.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.PaymentStatus;

final class PaymentStatusCallback implements ResponseListener {
	
	final PayButtonClickListener listener;
	
	PaymentStatusCallback(PayButtonClickListener listener){
		this.listener = listener;
	}
	

	@Override
	public void onResponse(Object response) {
		final PaymentStatus status = (PaymentStatus) response;
		if (status == null || !status.code.equals("200")) {
			listener.fragment.errorMessage = "查询支付结果失败";
			listener.fragment.hideFragment(listener.fragment);
		} else {
			// Status 2 counts as failure; any other status, including unknown values, calls
			// addFragment.
			if (!status.status.equals("2")) {
				listener.fragment.addFragment(listener.fragment);
			} else {
				listener.fragment.errorMessage = "支付失败";
				listener.fragment.hideFragment(listener.fragment);
			}
					
		}

	}

}
