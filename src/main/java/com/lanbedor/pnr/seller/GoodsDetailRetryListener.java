/*
 * Retry handler for a failed goods detail request: it restarts both the introduction and detail
 * loads, then covers the content container with the loading view until the replies arrive.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

final class GoodsDetailRetryListener implements View.OnClickListener {
    final GoodsDetailResponseHandler handler;
    GoodsDetailRetryListener(GoodsDetailResponseHandler handler){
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
