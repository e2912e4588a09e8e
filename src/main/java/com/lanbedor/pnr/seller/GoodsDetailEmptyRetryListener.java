/*
 * Retry handler for an empty goods detail reply: it restarts both the introduction and the detail
 * loads and shows the loading view, which the reply handlers dismiss once both have succeeded.
 */
package com.lanbedor.pnr.seller;

import android.view.View;
import android.view.ViewGroup;

import com.lanbedor.mobsite.R;

final class GoodsDetailEmptyRetryListener implements View.OnClickListener {
    final GoodsDetailResponseHandler handler;
    GoodsDetailEmptyRetryListener(GoodsDetailResponseHandler handler){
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
