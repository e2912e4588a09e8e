/*
 * Receives the reply to the delete request posted by CancelOrderConfirmListener and reaches the
 * fragment through that listener.
 */
package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;

/**
 * Handles the reply to the delete request. Both outcomes call dismissLoading first.
 */
final class DeleteOrderCallback extends
		ReportingJsonHandler<BaseResp> {
	DeleteOrderCallback(CancelOrderConfirmListener owner, Class<BaseResp> cls) {
		super(cls);
		this.owner = owner;
	}

	/**
	 * Declared after the constructor but still assigned there, as every final field must be.
	 */
	final CancelOrderConfirmListener owner;

	@Override
	public final void onErrorMessage(String message) {
		OrderDetailFragment.dismissLoading(owner.fragment);
		// The server's message is not shown; each failure gives the same toast and leaves the
		// screen open.
		ToastUtil.showToast(owner.fragment.getActivity(), "删除订单失败");
	}

	@Override
	public final void onResponse(BaseResp response) {
		OrderDetailFragment.dismissLoading(owner.fragment);
		ToastUtil.showToast(owner.fragment.getActivity(), "运单删除成功");
		// Result 20001 is set before finish() so the starting activity receives it.
		owner.fragment.getActivity().setResult(20001);
		owner.fragment.getActivity().finish();
	}
}
