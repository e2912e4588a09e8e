/*
 * Drives the web container's loading view and link routing. A page start replaces any loading view
 * already shown with a fresh one, and a page finish or load error hides it. Every link is parsed
 * as a QR code: goods links open the native goods detail screen and all others load in the same
 * web view.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanbedor.mobsite.domain.QrResult;
import com.lanbedor.mobsite.util.AppUtils;

final class WebViewContainerClient extends WebViewClient {
    final WebViewContainerActivity activity;

    WebViewContainerClient(WebViewContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.dismissLoadingView();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.dismissLoadingView();
        activity.showLoadingView(activity.loadingView);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        QrResult qrResult = AppUtils.parseQrCode(url);
        // Only results that are both valid and goods are diverted; any other parse result falls
        // through to loadUrl.
        if (qrResult.isValid() && qrResult.isGoods()) {
            Intent it = new Intent(activity, GoodsDetailActivity.class);
            it.putExtra("goods_id", qrResult.getResultId());
            activity.startActivity(it);
        } else {
            view.loadUrl(url);
        }
        // Returning true means the client handles every URL itself, either by launching the goods
        // screen or by calling loadUrl.
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.dismissLoadingView();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Refuse pages whose certificate fails validation
        handler.cancel();
    }
}
