package com.lanbedor.mobsite;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class GoodsDetailWebViewClient extends WebViewClient {

    final GoodsDetailActivity activity;

    GoodsDetailWebViewClient(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webview, String s) {
        // Every link loads inside this WebView. Returning true keeps the system from handing the
        // URL elsewhere.
        webview.loadUrl(s);
        return true;
    }
}
