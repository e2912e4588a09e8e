/*
 * Builds a LoadingDialog with the given message for a BaseCardPage and stores it in the page's
 * loadingDialog field. IcbcWebViewClient runs it on the UI thread.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import com.lanbedor.sdk.common.widget.LoadingDialog;

/**
 *显示正在加载
 * 
 */
final class ShowLoadingRunnable implements Runnable{
	
	final BaseCardPage fragment;
	
	final String message;
	
	ShowLoadingRunnable(final BaseCardPage fragment,final String message){
		this.fragment = fragment;
		this.message = message;
	}
	

	@Override
	public void run() {
		fragment.loadingDialog = LoadingDialog.create(fragment.getActivity(), this.message, true);
	}

}
