/*
 * Receives the reply to the delOrder request sent by ConfirmDeleteLogisticsOrderListener and
 * reaches the fragment through that listener. On a response it hides the loading dialog, shows a
 * toast, sets result code 20001 and finishes the activity. On an error message it hides the dialog
 * and shows a failure toast.
 */
package com.lanbedor.pnr.seller.logistics;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class DeleteLogisticsOrderCallback extends ReportingJsonHandler<BaseResp> {
    final ConfirmDeleteLogisticsOrderListener parent;

    DeleteLogisticsOrderCallback(ConfirmDeleteLogisticsOrderListener parent, Class<BaseResp> responseClass) {
        super(responseClass);
        this.parent = parent;
    }

    @Override
    public final void onResponse(BaseResp response) {
        LogisticsOrderDetailFragment.dismissLoadingDialog(parent.fragment);
        ToastUtil.show(parent.fragment.getActivity(), "运单删除成功");
        // setResult comes before finish() so that the code is delivered to the activity that
        // started this one.
        parent.fragment.getActivity().setResult(20001);
        parent.fragment.getActivity().finish();
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        LogisticsOrderDetailFragment.dismissLoadingDialog(parent.fragment);
        ToastUtil.show(parent.fragment.getActivity(), "删除订单失败");
    }
}
