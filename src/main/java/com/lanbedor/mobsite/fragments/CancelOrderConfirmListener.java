/*
 * Sends a delete request for the order in a detail response held since construction, and
 * DeleteOrderCallback handles the reply through this listener's fragment field.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.CancelLogisticsOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;
import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;

/**
 * Confirm handler: it closes the dialog, calls OrderDetailFragment.showLoading, then posts the
 * delete request.
 */
final class CancelOrderConfirmListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	final CommonDialog dialog;
	/**
	 * The order detail behind the dialog; its order id is read only when the button is clicked,
	 * not at construction.
	 */
	final GetLogisticsOrderDetailResp response;

	CancelOrderConfirmListener(OrderDetailFragment fragment,
			CommonDialog dialog, GetLogisticsOrderDetailResp response) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.response = response;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		OrderDetailFragment.showLoading(fragment);
		CancelLogisticsOrderReq request = new CancelLogisticsOrderReq();
		// The request type is CancelLogisticsOrderReq carrying only the order id, but it is posted
		// to the delete endpoint; getOrder() must return non-null here or the click throws.
		request.setId(response.getOrder().getId());
		ApiClient.postJson(fragment.getActivity(),
				"/mobsiteApp/buyer/logistics/deleteLogisticsOrder.do",
				request, new DeleteOrderCallback(this, BaseResp.class));
	}
}
