/*
 * Hands a row's whole order response to the adapter's openOrderFragment on click. Unlike the
 * dialog listeners, it calls an instance method and passes no extracted id.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.LogisticsOrderResp;

final class LogisticsOrderResponseClickListener implements View.OnClickListener {
	
	final LogisticsOrderAdapter owner;
	final LogisticsOrderResp resp;

	LogisticsOrderResponseClickListener(LogisticsOrderAdapter ownerTmp ,LogisticsOrderResp respTmp) {
		this.owner = ownerTmp;
		this.resp = respTmp;
	}

	@Override
	public final void onClick(View v) {
		owner.openOrderFragment(resp);
	}

}
