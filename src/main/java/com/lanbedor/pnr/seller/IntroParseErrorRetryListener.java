/*
 * Retry handler shown when the introduction JSON cannot be parsed; it restarts both the
 * introduction and goods detail loads and covers the content container with the loading view.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

final class IntroParseErrorRetryListener implements View.OnClickListener {
    final ProductIntroResponseHandler handler;
    IntroParseErrorRetryListener(ProductIntroResponseHandler handler){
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
