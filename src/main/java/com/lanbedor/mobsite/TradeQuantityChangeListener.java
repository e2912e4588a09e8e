/*
 * PayTypeListener that passes each selected pay type straight to TradeF2FActivity.setupTradeViews,
 * so the trade views are rebuilt on every selection.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.componets.PayTypeListener;

final class TradeQuantityChangeListener
        implements PayTypeListener {
    TradeQuantityChangeListener(TradeF2FActivity tradeF2FActivity) {
        activity = tradeF2FActivity;
    }

    @Override
    public final void onPayTypeSelected(int payType) {
        activity.setupTradeViews(payType);
    }

    final TradeF2FActivity activity;
}
