/*
 * Handles the payment reply for PayDialogFragment according to its code. A null reply means no
 * network. Code 200 is success. Code 50 only shows the message and keeps the dialog open for
 * another try. Any other code is stored on the fragment before the dialog closes.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.sdk.common.volleyext.ResponseListener;
import com.lanbedor.sdk.pay.model.PayModel;

/**
 * 
 * 支付的结果处理器
 * 
 */
final class PayResultCallback implements ResponseListener {
	
	final PayDialogFragment fragment;
	
	PayResultCallback(PayDialogFragment fragment){
		this.fragment= fragment;
	}

	@Override
	public void onResponse(Object response) {
		final PayModel payModel = (PayModel) response;

		// A null reply stores the network message and closes the dialog, but does not call
		// hideFragment.
		if (payModel == null) {
			this.fragment.errorMessage = "网络不可用，请检查你的网络连接";
			ToastUtil.show(this.fragment.getActivity(), "网络不可用，请检查你的网络连接");
			this.fragment.dismiss();
		} else {
			if (!payModel.code.equals("200")) {
				if (payModel.code.equals("50")) {
					ToastUtil.show(this.fragment.getActivity(), payModel.msg);
				} else {
					this.fragment.errorCode = payModel.code;
					this.fragment.errorMessage = payModel.msg;
					ToastUtil.show(this.fragment.getActivity(), payModel.msg);
					this.fragment.dismiss();
					this.fragment.hideFragment(this.fragment);
				}
			} else {
					ToastUtil.show(this.fragment.getActivity(), "支付成功");
					this.fragment.dismiss();
					this.fragment.addFragment(this.fragment);
				
			}
		}

	}
	

}
