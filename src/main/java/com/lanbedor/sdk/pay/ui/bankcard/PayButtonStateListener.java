/*
 * Lets ButtonStateHelper drive the pay button: each enabled or disabled report toggles the
 * dialog's payButton, which must already be assigned when the helper first calls refresh.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.ui.helper.ButtonStateCallback;

/**
 * 支付按钮的状态监听器
 *
 */
final class PayButtonStateListener implements ButtonStateCallback {
	
	/**
	 * 密码输入对话框
	 */
	private final PayDialogFragment fragment;
	
	/**
	 * 
	 * @param fragment 密码输入对话框
	 */
	PayButtonStateListener(PayDialogFragment fragment){
		this.fragment = fragment;
	}

    @Override
    public void onButtonEnabled() {
        this.fragment.payButton.setEnabled(true);
    }

    @Override
    public void onButtonDisabled() {
        this.fragment.payButton.setEnabled(false);
    }

}
