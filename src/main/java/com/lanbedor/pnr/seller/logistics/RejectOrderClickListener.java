/*
 * Keeps the detail fragment and the loaded response, and on a tap passes the response's order to
 * the fragment's static reject dialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

/**
 * 拒绝接单: asks for confirmation through showRejectDialog.
 */
final class RejectOrderClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp resp;
	
	RejectOrderClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void onClick(View v) {
		// The order is read from the response captured when this listener was built, not reloaded.
		LogisticsOrderDetailFragment.showRejectDialog(fragment, resp.getOrder());
	}
}
