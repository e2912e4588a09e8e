/*
 * Handles the reply to the trade-password request, and reaches the fragment through the
 * SetTradePasswordCallback's fragment field.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.model.ApiResponse;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;

final class SetPasswordListener implements ResponseListener {
	final SetTradePasswordCallback owner;
	SetPasswordListener(SetTradePasswordCallback owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onResponse(Object responseObj) {
		ApiResponse response = (ApiResponse) responseObj;
		

		// Null and non-200 replies only show a toast, so the screen stays put. A 200 reply toasts
		// the success text and then calls addFragment.
		if (response == null) {
			ToastUtil.show(owner.fragment.getActivity(), "网络不可用，请检查你的网络连接");
			

		} else if (!response.code.equals("200")) {
			ToastUtil.show(owner.fragment.getActivity(), response.msg);
			

		} else {

			ToastUtil.show(owner.fragment.getActivity(), "密码设置成功");

			owner.fragment.addFragment(owner.fragment);

		}
	}
}
