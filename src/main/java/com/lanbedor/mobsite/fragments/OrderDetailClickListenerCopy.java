package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;

/**
 * Copies the order id through owner.copyText. The response used is the one passed to the
 * constructor.
 */
final class OrderDetailClickListenerCopy implements View.OnClickListener {
	@Override public final void onClick(View v) {

		owner.copyText(orderResp.getOrder().getId());

	}

	private LogisticsOrderDetailFragment owner;
	private GetLogisticsOrderDetailResp orderResp;

	OrderDetailClickListenerCopy(LogisticsOrderDetailFragment owner, GetLogisticsOrderDetailResp orderResp) {
		super();
		this.owner = owner;
		this.orderResp = orderResp;
	}

}
