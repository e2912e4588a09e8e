package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

/**
 * Passes the whole row response to the adapter's requestPayment, not just an id.
 */
final class LogisticsOrderClickListener implements View.OnClickListener {
	
	final LogisticsOrderAdapter owner;
	final LogisticsOrderResp resp;

	LogisticsOrderClickListener (LogisticsOrderAdapter ownerTmp, LogisticsOrderResp respTmp) {
		this.owner = ownerTmp;
		this.resp = respTmp;
	}
	@Override
	public final void onClick(View v) {
		LogisticsOrderAdapter.requestPayment(owner, resp);
	}

}
