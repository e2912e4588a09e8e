/*
 * Retry handler shown when the introduction reply parses to nothing or has no introduction; it
 * reloads the introduction and goods detail and covers the content container with the loading
 * view.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

final class IntroNoNetworkRetryListener implements View.OnClickListener {
    final ProductIntroResponseHandler handler;
    IntroNoNetworkRetryListener(ProductIntroResponseHandler handler){
        this.handler = handler;
    }
    @Override
    public final void onClick(View v) {
        handler.activity.loadProductIntroduction();
        handler.activity.loadGoodsDetail();
        ViewGroup container = (ViewGroup)handler.activity.findViewById(R.id.fl_container);
        handler.activity.showLoadingView(container);
    }
}
