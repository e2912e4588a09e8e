/*
 * Handles a product sale-info reply without touching the loading dialog. It reports through
 * setControlState with 1 as the first argument: the second is 2 for a missing sale info or an
 * error message, and 0 once a present one has been stored in productSaleInfo.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.cart.GetProductSaleInfoResp;

final class TradeSaleInfoCallback extends ReportingJsonHandler {
	TradeSaleInfoCallback(TradeF2FActivity activity, Class class1) {
		super(class1);
		this.activity = activity;
	}

	@Override
	public final void onResponse(BaseResp baseResp) {
		GetProductSaleInfoResp getProductSaleInfoResp1 = (GetProductSaleInfoResp) baseResp;
		if (getProductSaleInfoResp1.getProductSaleInfo() == null) {
			activity.setControlState(1, 2);
		} else {
			activity.productSaleInfo = getProductSaleInfoResp1
					.getProductSaleInfo();
			activity.setControlState(1, 0);
		}
	}

	@Override
	public final void onErrorMessage(String message) {
		activity.setControlState(1, 2);
	}

	final TradeF2FActivity activity;
}
