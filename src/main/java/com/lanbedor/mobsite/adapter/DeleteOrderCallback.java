/*
 * Handles the server's reply to a logistics order delete started by DeleteOrderClickListener, and
 * reaches the adapter through owner.owner. Both outcomes dismiss the loading state and show a
 * toast. Only success goes on to hand a fresh EmptyRequest to the adapter's handleRequest.
 */
package com.lanbedor.mobsite.adapter;

import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class DeleteOrderCallback extends ReportingJsonHandler<BaseResp> {
	final DeleteOrderClickListener owner;

	DeleteOrderCallback(DeleteOrderClickListener deleteOrderClickListener, Class<BaseResp> respClass) {
		super(respClass);
		this.owner = deleteOrderClickListener;
	}

	@Override
	public final void onResponse(BaseResp response) {
		// 关闭加载状态
		LogisticsOrderAdapter.dismissLoading(owner.owner);
		// 提示删除成功
		ToastUtil.showToast(owner.owner.activity, "运单删除成功");
		owner.owner.handleRequest(new EmptyRequest());
	}

	@Override
	public final void onErrorMessage(String error) {
		// 关闭加载状态
		LogisticsOrderAdapter.dismissLoading(owner.owner);
		// 提示删除失败
		ToastUtil.showToast(owner.owner.activity, "删除订单失败");
	}

}
