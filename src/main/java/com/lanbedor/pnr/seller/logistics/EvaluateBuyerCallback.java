/*
 * Handles the server reply to a buyer evaluation sent by SubmitEvaluationClickListener, reaching
 * the dialog fragment through that listener. On both outcomes it hides the loading dialog, closes
 * the comment dialog and shows a toast. Only success also sends an EmptyRequest event through the
 * fragment.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class EvaluateBuyerCallback extends ReportingJsonHandler<BaseResp> {
    
    final SubmitEvaluationClickListener listener;
    EvaluateBuyerCallback(SubmitEvaluationClickListener listener, Class responseClass) {
        super(responseClass);
        this.listener = listener;
    }
    @Override
    public final void onResponse(BaseResp response) {
        // The event is sent before the dialog is dismissed, while the fragment is still attached.
        listener.fragment.sendEvent(new EmptyRequest());
        // loadingDialog is created lazily on the first submit, so it is checked for null before
        // being dismissed.
        if (listener.fragment.loadingDialog != null && listener.fragment.loadingDialog.isShowing()) {
            listener.fragment.loadingDialog.dismiss();
        }
        listener.fragment.dismiss();
        ToastUtil.show(listener.fragment.getActivity(), ("评价货主成功"));
    }

    @Override
    public final void onErrorMessage(String message) {
        if (listener.fragment.loadingDialog != null && listener.fragment.loadingDialog.isShowing()) {
            listener.fragment.loadingDialog.dismiss();
        }
        listener.fragment.dismiss();
        ToastUtil.show(listener.fragment.getActivity(), ("评价货主失败"));
    }
}
