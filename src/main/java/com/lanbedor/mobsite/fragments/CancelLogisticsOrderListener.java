/*
 * Confirm handler for the cancel dialog: it builds a CancelLogisticsOrderReq for the order id
 * given at construction and posts it to the cancel endpoint, and CancelLogisticsOrderCallback
 * handles the reply.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.CancelLogisticsOrderReq;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;

final class CancelLogisticsOrderListener implements View.OnClickListener {
	/**
	 * Id of the order to cancel, fixed when the dialog is built.
	 */
	final long orderId;
	final OrderDetailFragment fragment;
	final CommonDialog dialog;

	CancelLogisticsOrderListener(OrderDetailFragment fragment,
			CommonDialog dialog, long orderId) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.orderId = orderId;
	}

	@Override
	public final void onClick(View view) {
		// The dialog is dismissed and showLoading is called before the request is sent.
		dialog.dismiss();
		OrderDetailFragment.showLoading(fragment);
		CancelLogisticsOrderReq request = new CancelLogisticsOrderReq();
		request.setId(orderId);
		// The callback gets this listener so it can reach the same fragment, and it expects the
		// reply as a BaseResp.
		ApiClient.postJson(fragment.getActivity(),
				"/mobsiteApp/buyer/logistics/cancelLogisticsOrder.do",
				request, new CancelLogisticsOrderCallback(this,
						BaseResp.class));
	}
}
