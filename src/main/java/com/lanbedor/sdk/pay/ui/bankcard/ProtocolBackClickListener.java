/*
 * Back button on the service agreement page. It calls showFragment just as
 * ProtocolFragment.handleBack does, so both exits behave the same.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.view.View;

final class ProtocolBackClickListener implements View.OnClickListener {
	
	/** 服务协议*/
	private final ProtocolFragment fragment;
	
	/**
	 * 
	 * @param fragment 服务协议
	 */
	ProtocolBackClickListener(ProtocolFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.showFragment(this.fragment);
	}

}
