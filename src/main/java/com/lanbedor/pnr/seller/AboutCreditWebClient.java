/*
 * Detaches itself from AboutCreditActivity's web view once a page finishes loading cleanly. On a
 * load error it records the failure and hands the activity a reload listener built on this client,
 * so the activity can show its network-error state.
 */
package com.lanbedor.pnr.seller;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AboutCreditWebClient extends WebViewClient {
    final AboutCreditActivity activity;

    // 页面是否加载异常
    boolean hasError = false;

    AboutCreditWebClient(AboutCreditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view,
            String url) {
        super.onPageFinished(view, url);
        // A clean load sets the web view's client to null, so this object gets no further
        // callbacks.
        if (!hasError) {
            activity.webView.setWebViewClient(null);
        }
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description,
                failingUrl);
        hasError = true;
        activity.setNeterror(new AboutCreditReloadListener(this));
    }
}
