/*
 * Receives the product-introduction reply for TradeF2FActivity and maps it to a loading state. A
 * missing introduction or state gives 2, a state other than 3 gives 3, and state 3 stores the
 * introduction and gives 0.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductIntroductionResp;

final class ProductIntroductionCallback extends ReportingJsonHandler {
	ProductIntroductionCallback(TradeF2FActivity activity, @SuppressWarnings("rawtypes") Class resp) {
		super(resp);
		this.activity = activity;
	}

	@Override
	public final void onResponse(BaseResp response) {
		GetProductIntroductionResp productResp = (GetProductIntroductionResp) response;
		if (productResp.getProductIntroduction() == null || productResp.getProductIntroduction().getState() == null) {
			activity.showLoadingState(0, 2);
		} else if (productResp.getProductIntroduction().getState() != 3) {
			activity.showLoadingState(0, 3);
		} else {
			activity.productIntroduction = productResp.getProductIntroduction();
			// The detail is shown only when the activity reports the product ready, and price
			// units and the logged-in handling follow only for a logged-in user.
			if (activity.isProductReady()) {
				activity.showProductDetail();
				if (AppUtils.isLoggedIn()) {
					activity.fetchF2FPriceUnits();
					activity.onLoggedIn();
				}
			}
			activity.showLoadingState(0, 0);
		}
	}

	@Override
	public final void onErrorMessage(String message) {
		// A reported error uses the same state 2 as a missing introduction.
		activity.showLoadingState(0, 2);
	}

	private final TradeF2FActivity activity;
}
