/*
 * Opens the adapter's delete-order dialog for one row. The order id is read from the stored
 * response only when the click happens, not when the listener is built.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

final class LogisticsOrderDetailClickListener implements View.OnClickListener {

	final LogisticsOrderAdapter owner;
	final LogisticsOrderResp resp;
	
	LogisticsOrderDetailClickListener(LogisticsOrderAdapter owner, LogisticsOrderResp resp) {
		this.owner = owner;
		this.resp = resp;
	}
	@Override
	public final void onClick(View v) {
		LogisticsOrderAdapter.showDeleteOrderDialog(owner, resp.getOrder().getId());
	}

}
