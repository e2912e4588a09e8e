/*
 * Response handler for the driver-rating request sent by SubmitCommentClickListener. It acts on
 * that listener's OrderFragment.
 */
package com.lanbedor.mobsite;

import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class CommentDriverResponseHandler extends ReportingJsonHandler<BaseResp> {
	final SubmitCommentClickListener listener;

	CommentDriverResponseHandler(SubmitCommentClickListener listener, Class valueType) {
		super(valueType);
		this.listener = listener;
	}

	@Override
	public final void onResponse(BaseResp response) {
		// On success an EmptyRequest event is sent first, then the loading dialog and the fragment
		// close and a success toast is shown.
		listener.owner.sendEvent(new EmptyRequest());
		listener.owner.dismissLoadingDialog();
		listener.owner.dismiss();
		ToastUtil.showToast(listener.owner.getActivity(), "评价司机成功");
	}

	@Override
	public final void onErrorMessage(String message) {
		// On error no event is sent; the dialogs still close and a failure toast is shown.
		listener.owner.dismissLoadingDialog();
		listener.owner.dismiss();
		ToastUtil.showToast(listener.owner.getActivity(), "评价司机失败");
	}
}
