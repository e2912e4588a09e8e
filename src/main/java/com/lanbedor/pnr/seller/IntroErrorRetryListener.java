/*
 * Retry handler shown when the introduction reply cannot be decoded as UTF-8; it restarts both the
 * introduction and goods detail loads and shows the loading view over the content container.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

final class IntroErrorRetryListener implements View.OnClickListener {
    final ProductIntroResponseHandler handler;
    IntroErrorRetryListener(ProductIntroResponseHandler handler){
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
