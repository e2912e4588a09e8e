package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.ui.state.ButtonStateListener;

/**
 * 支付按钮的状态监听器
 *
 */
final class PayButtonStateListener implements ButtonStateListener {
	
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
    public void onEnable() {
        this.fragment.payButton.setEnabled(true);
    }

    @Override
    public void onDisable() {
        this.fragment.payButton.setEnabled(false);
    }

}
