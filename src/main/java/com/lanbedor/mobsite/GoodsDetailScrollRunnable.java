package com.lanbedor.mobsite;

public final class GoodsDetailScrollRunnable implements Runnable {

    final GoodsDetailActivity activity;

    public GoodsDetailScrollRunnable(GoodsDetailActivity goodsdetailactivity) {
        activity = goodsdetailactivity;
    }

    @Override
    public final void run() {
        // 130 is FOCUS_DOWN, which scrolls the attributes to their end.
        activity.attrScroll.fullScroll(130);
    }
}
