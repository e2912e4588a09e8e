package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;

/**
 * Copies the order id through owner.copyText on click. It behaves the same as
 * OrderDetailClickListenerCopy.
 */
final class OrderDetailClickListener2 implements View.OnClickListener {
	@Override public final void onClick(View v) {

		owner.copyText(orderResp.getOrder().getId());

	}

	private LogisticsOrderDetailFragment owner;
	private GetLogisticsOrderDetailResp orderResp;

	OrderDetailClickListener2(LogisticsOrderDetailFragment owner, GetLogisticsOrderDetailResp orderResp) {
		super();
		this.owner = owner;
		this.orderResp = orderResp;
	}

}
