/*
 * Handles the reply to the refuseCarrier request sent by RefuseCarrierClickListener, reaching the
 * fragment through that listener. Either way, the loading dialog is hidden first. A response opens
 * LogisticsOrderResultActivity for a result, with a refusal summary built by
 * LogisticsResultBuilder. An error shows a failure toast, with the server message appended when
 * there is one.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;

import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class RefuseCarrierCallback extends ReportingJsonHandler<BaseResp> {
    final RefuseCarrierClickListener parent;

    RefuseCarrierCallback(RefuseCarrierClickListener parent, Class<BaseResp> responseClass) {
        super(responseClass);
        this.parent = parent;
    }

    @Override
    public final void onResponse(BaseResp response) {
        LogisticsOrderDetailFragment.dismissLoadingDialog(parent.fragment);
        LogisticsResultBuilder builder = new LogisticsResultBuilder();
        builder.headerTitle = "拒绝接单";
        // The builder fields set the result page's header, texts, button labels and theme, with
        // successful false on this path.
        builder.successful = false;
        builder.blueTheme = true;
        builder.title = "您已拒绝接单";
        builder.description = "订单已关闭，货主付款金额将全数退回";
        builder.positiveText = "查看运单";
        builder.negativeText = "返回运单列表";
        Intent intent = new Intent(parent.fragment.getActivity(), LogisticsOrderResultActivity.class);
        intent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT, builder.build());
        // Started from the fragment with request code 10001, so the result is delivered to the
        // fragment's onActivityResult.
        parent.fragment.startActivityForResult(intent, 10001);
    }

    @Override
    public final void onErrorMessage(String errorMessage) {
        LogisticsOrderDetailFragment.dismissLoadingDialog(parent.fragment);
        // A null message gets the plain failure text, so the toast never reads "null".
        if (errorMessage == null) {
            ToastUtil.show(parent.fragment.getActivity(), "拒绝接单失败");
        } else {
            ToastUtil.show(parent.fragment.getActivity(), "拒绝接单失败:" + errorMessage);
        }
    }
}
