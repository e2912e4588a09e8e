/*
 * Connects the pay button of PayDialogFragment to its validator, so a tap starts validation
 * instead of paying directly. The validator is created in onCreateDialog.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class PasswordValidateClickListener implements View.OnClickListener {
	
	/** 密码输入和点击支付按钮*/
	final PayDialogFragment fragment;
	
	/**
	 * 
	 * @param fragment 密码输入和点击支付按钮
	 */
	PasswordValidateClickListener(PayDialogFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v) {
		 // 密码校验,校验失败时在showError中提示,如果密码符合条件，执行onSubmit
        fragment.validator.validate();

	}

}
