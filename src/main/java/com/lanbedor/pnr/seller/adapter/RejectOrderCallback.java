/*
 * Handles the reply to a reject-order request started by a ConfirmRefuseCarrierListener, reaching
 * the adapter's progress dialog, activity and handleRequest through that owner. On success it
 * dismisses the dialog, sends an EmptyRequest, then builds a result screen marked unsuccessful in
 * the blue theme that says the order is closed and the payment refunded. It then asks the adapter
 * to start LogisticsOrderResultActivity with request code 10001 and the built result as an extra.
 * On error it dismisses the dialog and shows a toast, appending the server message when one is
 * given.
 */
package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;

import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class RejectOrderCallback extends ReportingJsonHandler<BaseResp> {

    final ConfirmRefuseCarrierListener owner;

    RejectOrderCallback(final ConfirmRefuseCarrierListener owner, final Class<BaseResp> type) {
        super(type);
        this.owner = owner;
    }

    @Override
    public final void onResponse(final BaseResp result) {
        owner.adapter.progressDialog.dismiss();
        owner.adapter.handleRequest(new EmptyRequest());

        LogisticsResultBuilder builder = new LogisticsResultBuilder();
        builder.headerTitle = "拒绝接单";
        builder.successful = false;
        builder.blueTheme = true;
        builder.title = "您已拒绝接单";
        builder.description = "订单已关闭，货主付款金额将全数退回";
        builder.positiveText = "查看运单";
        builder.negativeText = "返回运单列表";
        Intent i = new Intent(owner.adapter.activity, LogisticsOrderResultActivity.class);
        i.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT,
                builder.build());
        owner.adapter.handleRequest(new IntentRequest(i, 10001));
    }

    @Override
    public final void onErrorMessage(final String message) {
        owner.adapter.progressDialog.dismiss();
        if (message == null) {
            ToastUtil.show(owner.adapter.activity, "拒绝接单失败");
        }
        else ToastUtil.show(owner.adapter.activity, "拒绝接单失败:" + message);
    }
}
