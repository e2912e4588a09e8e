/*
 * Click handler that opens the call dialog for the carrier phone number of the order in the detail
 * response.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;
import com.lanbedor.mobsite.util.AppUtils;

final class CarrierPhoneListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	/**
	 * Captured at construction; the number is read from it on each click.
	 */
	final GetLogisticsOrderDetailResp response;

	CarrierPhoneListener(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public final void onClick(View view) {
		AppUtils.showCallDialog(fragment.getActivity(), response
				.getOrder().getCarrierPhone());
	}
}
