package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;

/**
 * Handles the reply to confirming receipt. On success it calls fragment.reload() and stays on the
 * screen without setting a result.
 */
final class ConfirmReceiptCallback extends
		ReportingJsonHandler<BaseResp> {
	final OrderDetailFragment fragment;

	ConfirmReceiptCallback(OrderDetailFragment fragment,
			Class<BaseResp> cls) {
		super(cls);
		this.fragment = fragment;
	}

	@Override
	public final void onErrorMessage(String message) {
		OrderDetailFragment.dismissLoading(fragment);
		// A non-null server message is appended after the colon, as "确认收货失败:" followed by the
		// message.
		if (message != null) {
			message = "确认收货失败:" + message;
		} else
			message = "确认收货失败";
		ToastUtil.showToast(fragment.getActivity(), message);
	}

	@Override
	public final void onResponse(BaseResp response) {
		OrderDetailFragment.dismissLoading(fragment);
		ToastUtil.showToast(fragment.getActivity(), "确认收货成功");
		fragment.reload();
	}
}
