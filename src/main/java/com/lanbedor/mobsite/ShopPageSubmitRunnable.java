/*
 * Delayed step posted by ShopPageSubmitClickListener; it reaches the activity through that
 * listener's activity field. A sourceId of 0 asks the presenter for the shop introduction using
 * shopId and domain, and any other sourceId just calls initViews.
 */
package com.lanbedor.mobsite;

final class ShopPageSubmitRunnable
        implements Runnable {
    ShopPageSubmitRunnable(ShopPageSubmitClickListener shopPageSubmitClickListener) {
        super();
        parent = shopPageSubmitClickListener;
    }

    @Override
    public final void run() {
        if (parent.activity.sourceId == 0) {
            parent.activity.presenter.getShopIntroduction(parent.activity.shopId,
                    parent.activity.domain);
        } else {
            parent.activity.initViews();
        }
    }

    final ShopPageSubmitClickListener parent;
}
