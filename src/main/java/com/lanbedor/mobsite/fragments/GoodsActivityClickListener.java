/*
 * On click, opens LogisticsGoodsActivity for the order in the detail response captured at
 * construction, passing the order id and the order's types as extras and starting it from the
 * owning fragment.
 */
package com.lanbedor.mobsite.fragments;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LogisticsGoodsActivity;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.response.GetLogisticsOrderDetailResp;

import java.util.ArrayList;

final class GoodsActivityClickListener implements View.OnClickListener {
	@Override public final void onClick(View v) {

		Intent intent = new Intent(owner.getActivity(), LogisticsGoodsActivity.class);
		intent.putExtra(LogisticsGoodsActivity.EXTRA_ORDER_ID, orderResp.getOrder().getId());
		// The types are copied into an ArrayList so they travel as one serializable list extra;
		// the for-each needs getLogosticsOrderTypes to return a non-null collection.
		ArrayList<Integer> parcels = new ArrayList<Integer>();
		for (Integer type : orderResp.getOrder().getLogosticsOrderTypes()) {
			parcels.add(type);
		}
		intent.putExtra(LogisticsGoodsActivity.EXTRA_ORDER_TYPE, parcels);
		owner.startActivity(intent);
	}

	private OrderDetailFragment owner;
	private GetLogisticsOrderDetailResp orderResp;

	GoodsActivityClickListener(OrderDetailFragment owner, GetLogisticsOrderDetailResp orderResp) {
		super();
		this.owner = owner;
		this.orderResp = orderResp;
	}

}
