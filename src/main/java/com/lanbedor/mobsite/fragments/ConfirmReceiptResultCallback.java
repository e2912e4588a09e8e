/*
 * Handles the reply to a confirm-receipt request on the order detail screen.
 */
package com.lanbedor.mobsite.fragments;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;

/**
 * Same as ConfirmReceiptCallback, except that success also sets result code 20001 before
 * fragment.reload(). The screen is not closed here.
 */
final class ConfirmReceiptResultCallback extends
		ReportingJsonHandler<BaseResp> {
	/**
	 * Fragment whose loading indicator, activity and reload() both outcomes use.
	 */
	final OrderDetailFragment fragment;

	ConfirmReceiptResultCallback(OrderDetailFragment fragment,
			Class<BaseResp> cls) {
		super(cls);
		this.fragment = fragment;
	}

	@Override
	public final void onErrorMessage(String message) {
		OrderDetailFragment.dismissLoading(fragment);
		// A non-null server message is appended after a colon to the fixed failure text; a null
		// one leaves only the fixed text.
		if (message != null) {
			message = "确认收货失败:" + message;
		} else {
			message = "确认收货失败";
		}
		ToastUtil.showToast(fragment.getActivity(), message);
	}

	@Override
	public final void onResponse(BaseResp response) {
		OrderDetailFragment.dismissLoading(fragment);
		ToastUtil.showToast(fragment.getActivity(), "确认收货成功");
		// The result is only recorded here, so the caller gets it once this activity finishes
		// later.
		fragment.getActivity().setResult(20001);
		fragment.reload();
	}
}
