/*
 * Reacts to cancellation of the payment dialog by passing the owning fragment to its showFragment.
 * Registered in onCreateDialog.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.content.DialogInterface;

/**
 * 对话框按返回键时触发的事件
 * 
 */
final class PayDialogCancelListener implements DialogInterface.OnCancelListener {
	
	/**
	 * 密码输入对话框
	 */
	private final  PayDialogFragment fragment;
	
	/**
	 * 
	 * @param fragment 密码输入对话框
	 */
	PayDialogCancelListener(PayDialogFragment fragment){
		this.fragment = fragment;
	}
	

	@Override
	public void onCancel(DialogInterface dialog) {
        this.fragment.showFragment(this.fragment);
	}

}
