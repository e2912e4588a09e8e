/*
 * Touch listener that consumes every touch on its view by returning true, so the view's own
 * onTouchEvent never receives them.
 */
package com.lanbedor.mobsite;

import android.view.MotionEvent;
import android.view.View;

final class GoodsDetailTouchListener implements View.OnTouchListener {

    final GoodsDetailActivity activity;

    GoodsDetailTouchListener(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
