/*
 * Click handler that calls finish on TradeF2FActivity, closing that screen; the clicked view is
 * ignored.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class TradeCloseClickListener implements
        View.OnClickListener {
    TradeCloseClickListener(TradeF2FActivity tradeF2FActivity) {
        activity = tradeF2FActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    final TradeF2FActivity activity;
}
