/*
 * Receives the server's reply to the cancel request posted by CancelLogisticsOrderListener, and
 * reaches the fragment and its activity through that listener's fragment field.
 */
package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;

/**
 * Handles the reply to the cancel request. Both outcomes call dismissLoading first, and the server's
 * message is ignored.
 */
final class CancelLogisticsOrderCallback extends
		ReportingJsonHandler<BaseResp> {
	/**
	 * The listener that posted the request; only its fragment field is read here.
	 */
	final CancelLogisticsOrderListener owner;

	CancelLogisticsOrderCallback(CancelLogisticsOrderListener owner,
			Class<BaseResp> cls) {
		super(cls);
		this.owner = owner;
	}

	@Override
	public final void onErrorMessage(String message) {
		OrderDetailFragment.dismissLoading(owner.fragment);
		// The failure toast is fixed text and the screen stays open.
		ToastUtil.showToast(owner.fragment.getActivity(), "取消订单失败");
	}

	@Override
	public final void onResponse(BaseResp response) {
		OrderDetailFragment.dismissLoading(owner.fragment);
		ToastUtil.showToast(owner.fragment.getActivity(), "取消订单成功");
		// The result code is set before finish() so the activity that started this screen receives
		// 20001 when it closes.
		owner.fragment.getActivity().setResult(20001);
		owner.fragment.getActivity().finish();
	}
}
