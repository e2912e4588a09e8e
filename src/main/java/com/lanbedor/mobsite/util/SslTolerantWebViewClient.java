/*
 * Web view client for WebPageDialog whose one override cancels any request that reports an SSL
 * error; all other events keep WebViewClient's defaults.
 */
package com.lanbedor.mobsite.util;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SslTolerantWebViewClient extends WebViewClient {

	final WebPageDialog	owner;

	SslTolerantWebViewClient(final WebPageDialog owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel(); // 证书无效时不加载
	}

}
