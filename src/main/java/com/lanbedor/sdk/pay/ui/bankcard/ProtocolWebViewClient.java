/*
 * Shows the loading dialog while the agreement page loads: onPageStarted shows it, and
 * onPageFinished or onReceivedError dismisses it. Any SSL error cancels the load through the
 * handler.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbedor.sdk.common.widget.LoadingDialog;

final class ProtocolWebViewClient extends WebViewClient{
	
	/** 协议*/
	final ProtocolFragment fragment;
	
	/**
	 * 正在加载对话框
	 */
	final LoadingDialog loadingDialog;
	
	/**
	 * 
	 * @param fragment 协议
	 * @param loadingDialog 正在加载对话框
	 */
	ProtocolWebViewClient(ProtocolFragment fragment, LoadingDialog loadingDialog){
		this.fragment = fragment;
		this.loadingDialog = loadingDialog;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The same dialog instance is reused, so repeated loads toggle one window.
		loadingDialog.dismiss();
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		loadingDialog.show();
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		// Errors also dismiss the dialog, so a failed load does not leave it showing.
		loadingDialog.dismiss();
	}
	
	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		handler.cancel();
	}
}
