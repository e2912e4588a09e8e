/*
 * Click handler that calls refresh on TradeF2FActivity; the clicked view is ignored.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class TradeRefreshClickListener implements
        View.OnClickListener {
    TradeRefreshClickListener(TradeF2FActivity tradeF2FActivity) {
        activity = tradeF2FActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.refresh();
    }

    final TradeF2FActivity activity;
}
