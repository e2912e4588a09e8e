/*
 * Handles the bought-count reply for TradeF2FActivity; every path calls setControlState with 2 as
 * its first argument. A null count or an error message passes 2 as the second argument. A count
 * above 0 marks the product bought, passes 0 and refreshes the content. A count of 0 or less
 * passes 0 and rebuilds the trade views with 1 only when shouldRefresh is set.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductBuyedCountResp;

final class TradeBuyedCountCallback extends ReportingJsonHandler {
	TradeBuyedCountCallback(TradeF2FActivity activity, Class class1) {
		super(class1);
		this.activity = activity;
		shouldRefresh = false;
	}

	@Override
	public final void onResponse(BaseResp baseResp) {
		GetProductBuyedCountResp getProductBuyedCountResp = (GetProductBuyedCountResp) baseResp;
		if (getProductBuyedCountResp.getCount() == null) {
			activity.setControlState(2, 2);
		} else {
			int buyedCount = getProductBuyedCountResp.getCount().intValue();
			if (buyedCount > 0) {
				activity.markAsBought();
				activity.setControlState(2, 0);
				activity.refreshContent();
			} else {
				activity.setControlState(2, 0);
				if (shouldRefresh)
					activity.setupTradeViews(1);
			}
		}
	}

	@Override
	public final void onErrorMessage(String message) {
		activity.setControlState(2, 2);
	}

	final boolean shouldRefresh;
	final TradeF2FActivity activity;
}
