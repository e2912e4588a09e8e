/*
 * Watches the credit agreement page load. A load error sets loadFailed and shows the network error
 * view, with a retry listener bound to this client.
 */
package com.lanbedor.pnr.seller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class OpenCreditWebViewClient extends WebViewClient {
	final OpenCreditActivity activity;
	boolean loadFailed;

	OpenCreditWebViewClient(OpenCreditActivity host) {
		loadFailed = false;
		activity = host;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// After a successful load the client is detached. After an error it stays attached, so the
		// retried load is watched too.
		if (!loadFailed)
			activity.agreementWebView.setWebViewClient(null);
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		loadFailed = true;
		activity.setNeterror(new OpenCreditRetryListener(this));
	}
}
