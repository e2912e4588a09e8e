/*
 * Handles the reply to the SMS-code confirmation sent by BindCardDialogFragment.onSubmit.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;

final class BindCardResponseListener implements ResponseListener {
	final BindCardDialogFragment owner;
	BindCardResponseListener(BindCardDialogFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onResponse(Object responseObj) {
		final ApiResponse response = (ApiResponse) responseObj;

		// A null reply counts as a network failure: the message is stored and toasted, and the
		// dialog stays open for another try.
		if (response == null) {
    		owner.errorMessage = "网络不可用，请检查你的网络连接";
			ToastUtil.show(owner.getActivity(), "网络不可用，请检查你的网络连接");
			owner.hideKeyboard();
		} else if (!response.code.equals("200")) {
    		owner.errorCode = response.code;
    		owner.errorMessage = response.msg;
			owner.hideKeyboard();
			owner.hideFragment(owner);
		} else {

			owner.hideKeyboard();
			owner.addFragment(owner);
		}
	}
}
