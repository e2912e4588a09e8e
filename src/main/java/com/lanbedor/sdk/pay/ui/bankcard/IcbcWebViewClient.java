/*
 * Links the payment WebView's load events to the owning fragment. A page start, a page finish and
 * a load error each call postToUiThread, and a page start also posts a loading dialog. Every link
 * loads in the same WebView, and any SSL error cancels the request.
 */
package com.lanbedor.sdk.pay.ui.bankcard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class IcbcWebViewClient extends WebViewClient {
	
	final IcbcWapBankFragment fragment;

	IcbcWebViewClient(IcbcWapBankFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		fragment.postToUiThread();
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		fragment.postToUiThread();
        // The fragment may already be detached when a page starts, and then the loading dialog is
        // not posted.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ShowLoadingRunnable(fragment, "Loading"));
        }
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		fragment.postToUiThread();
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true tells WebView that the app has handled the URL, which it has by loading
		// it here.
		view.loadUrl(url);
		return true;
	}
}
