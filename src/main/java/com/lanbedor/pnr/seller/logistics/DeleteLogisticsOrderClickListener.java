/*
 * Holds the fragment and a loaded detail response. On click it passes the response's order to the
 * fragment's static showDeleteDialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

/**
 * 删除订单: asks for confirmation through showDeleteDialog.
 */
final class DeleteLogisticsOrderClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp resp;
	
	DeleteLogisticsOrderClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void onClick(View v) {
		// The order is taken from the response when clicked, not when the listener is built.
		LogisticsOrderDetailFragment.showDeleteDialog(fragment, resp.getOrder());
	}
}
