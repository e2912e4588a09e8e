package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;

/**
 * Passes a click to OrderDetailFragment.showDeleteOrderDialog with the response captured at construction.
 * The clicked view is unused.
 */
final class OrderCheckListener implements View.OnClickListener {
	final OrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp response;

	OrderCheckListener(OrderDetailFragment fragment,
			GetLogisticsOrderDetailResp response) {
		this.fragment = fragment;
		this.response = response;
	}

	@Override
	public final void onClick(View view) {
		OrderDetailFragment.showDeleteOrderDialog(fragment,
				response);
	}
}
