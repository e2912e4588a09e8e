/*
 * Runnable that scrolls GoodsDetailActivity's attrScroll to its end when run; the code that
 * schedules it decides when that happens.
 */
package com.lanbedor.mobsite;

import android.view.View;

public final class GoodsDetailScrollRunnable implements Runnable {

    final GoodsDetailActivity activity;

    public GoodsDetailScrollRunnable(GoodsDetailActivity goodsDetailActivity) {
        activity = goodsDetailActivity;
    }

    @Override
    public final void run() {
        // FOCUS_DOWN scrolls the attributes to their end.
        activity.attrScroll.fullScroll(View.FOCUS_DOWN);
    }
}
