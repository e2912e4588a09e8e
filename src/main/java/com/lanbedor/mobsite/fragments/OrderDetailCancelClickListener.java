package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;

/**
 * Opens the cancel-order dialog for the order id. The response used is the one passed to the
 * constructor.
 */
final class OrderDetailCancelClickListener implements View.OnClickListener {
	@Override public final void onClick(View v) {

		OrderDetailFragment.showCancelOrderDialog(owner, orderResp.getOrder().getId());

	}

	private OrderDetailFragment owner;
	private GetLogisticsOrderDetailResp orderResp;

	OrderDetailCancelClickListener(OrderDetailFragment owner, GetLogisticsOrderDetailResp orderResp) {
		super();
		this.owner = owner;
		this.orderResp = orderResp;
	}

}
