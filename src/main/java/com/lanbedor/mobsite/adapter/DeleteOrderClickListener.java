/*
 * Carries out a confirmed order delete: a click closes the dialog, shows the adapter's loading
 * state and posts the order id to the delete endpoint. DeleteOrderCallback handles the reply.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.LogisticsCommonReq;

final class DeleteOrderClickListener implements View.OnClickListener {
	final LogisticsOrderAdapter owner;
	final CommonDialog dialog;
	final long orderId;
	
	DeleteOrderClickListener(LogisticsOrderAdapter owner, CommonDialog dialog, long orderId) {
		this.owner = owner;
		this.dialog = dialog;
		this.orderId = orderId;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		// Loading is shown before the post because DeleteOrderCallback dismisses it on both its
		// response and error paths.
		owner.showLoading();
		// 生成请求参数
		LogisticsCommonReq req = new LogisticsCommonReq();
		req.setId(orderId);
		// 发起网络请求
		ApiClient.postJson(owner.activity, "/mobsiteApp/buyer/logistics/deleteLogisticsOrder.do", req, new DeleteOrderCallback(this, BaseResp.class));
	}

}
