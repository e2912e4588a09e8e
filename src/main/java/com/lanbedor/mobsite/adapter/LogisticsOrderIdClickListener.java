/*
 * Opens the adapter's cancel-order dialog for one row. The order id is taken from the stored
 * response through resp.getOrder() at click time, rather than copied when the listener is built.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

final class LogisticsOrderIdClickListener implements View.OnClickListener {

	final LogisticsOrderAdapter owner;
	final LogisticsOrderResp resp;
	
	LogisticsOrderIdClickListener(LogisticsOrderAdapter logisticsOrderAdapter, LogisticsOrderResp orderResp) {
		owner = logisticsOrderAdapter;
		resp = orderResp;
	}

	@Override
	public final void onClick(View v) {
		LogisticsOrderAdapter.showCancelOrderDialog(owner, resp.getOrder().getId());
	}

}
