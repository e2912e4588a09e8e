/*
 * Keeps link navigation inside the WebView: a clicked URL is loaded into the same view and true is
 * returned, so no other app is asked to open it.
 */
package com.lanbedor.mobsite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GoodsDetailWebViewClient extends WebViewClient {

    final GoodsDetailActivity activity;

    GoodsDetailWebViewClient(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
