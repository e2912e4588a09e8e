/*
 * Wired to the dialog's cancel button, it dismisses PayDialogFragment without sending a payment
 * request, while the pay button validates first.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

/**
 *点击取消按钮，隐藏对话框，并不进行支付
 * 
 */
final class PayConfirmClickListener implements View.OnClickListener{
	
	/** 密码输入对话框*/
	private final PayDialogFragment fragment;
	
	/**
	 * 
	 * @param fragment 密码输入对话框
	 */
	PayConfirmClickListener(PayDialogFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.dismiss();
		
	}

}
