package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

/**
 * Forwards a click to startChooseVehicle; the order is read from resp on each click, not at
 * construction.
 */
final class OrderOption2ClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp resp;
	
	OrderOption2ClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void onClick(View v) {
		LogisticsOrderDetailFragment.startChooseVehicle(fragment, resp.getOrder());
	}
}
