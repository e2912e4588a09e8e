/*
 * Queries the payment status for the fragment's order with its token. PaymentStatusCallback
 * receives this listener so it can reach the fragment again.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

import com.lanbedor.sdk.pay.request.PaymentStatusRequest;

final class PayButtonClickListener implements View.OnClickListener{
	
	final IcbcWapBankFragment fragment;
	
	PayButtonClickListener(IcbcWapBankFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
        new PaymentStatusRequest(fragment.token).checkPaymentStatus(fragment.getActivity(),
        		fragment.orderId, new PaymentStatusCallback(this));
	}

}
