package com.lanbedor.pnr.seller;

import android.view.View;

/**
 * Retry on the network error view: loads the category's attributes again.
 */
final class GoodAttributeNetErrorListener implements View.OnClickListener {
    final GoodAttributeActivityNew activity;

    GoodAttributeNetErrorListener(GoodAttributeActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAttributes(activity.cid);
    }
}
