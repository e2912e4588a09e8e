/*
 * Keeps link taps in the shop detail WebView: each URL loads in the same view, and returning true
 * marks the tap handled.
 */
package com.lanbedor.mobsite.fragments;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShopDetailWebViewClient extends WebViewClient {
	final ShopInfoFragment fragment;

	ShopDetailWebViewClient(ShopInfoFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
