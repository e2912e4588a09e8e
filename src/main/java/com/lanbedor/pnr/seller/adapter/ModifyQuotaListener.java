package com.lanbedor.pnr.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanbedor.pnr.seller.AgentQuatoActivity;
import com.lanbedor.pnr.seller.beans.OrderBean;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

/**
 * Bound in state 10 only for orders whose source equals SOURCE_TYPE_NO_ORDER. It sends the same
 * extras as AgentQuotaListener.
 */
final class ModifyQuotaListener implements View.OnClickListener {
	final BaseAgentOrder order;
	final OrderAdapter adapter;

	ModifyQuotaListener(OrderAdapter adapter, BaseAgentOrder order) {
		this.adapter = adapter;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		if (OrderAdapter.isClickValid(adapter)) {
			Intent intent = new Intent(adapter.context,
					AgentQuatoActivity.class);
			intent.putExtra("ek_orderid", order.getOrderId());
			intent.putExtra("ek_withorder", order.getOrderSource());
			intent.putExtra("ek_logistic", order.getLogisticsFlag());
			intent.putExtra("ek_userrole", adapter.userRole);
			// Recorded on the fragment before launching with request code 11. The context must be
			// an Activity for the cast.
			OrderBean orderBean = new OrderBean();
			orderBean.setOrderId(order.getOrderId());
			adapter.actionFragment.currentOrder = orderBean;
			((Activity) adapter.context).startActivityForResult(intent, 11);
		} 
	}
}
