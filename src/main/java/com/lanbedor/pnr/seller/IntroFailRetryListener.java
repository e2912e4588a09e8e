/*
 * Retry handler shown after the introduction request fails, whether from a missing connection or a
 * server error; it restarts both loads and shows the loading view over the content container.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

final class IntroFailRetryListener implements View.OnClickListener {
    final ProductIntroResponseHandler handler;
    IntroFailRetryListener(ProductIntroResponseHandler handler){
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
