package com.lanbedor.pnr.seller.adapter;

import android.content.Intent;

import com.lanbedor.mobsite.LogisticsOrderResultActivity;
import com.lanbedor.mobsite.fragments.LogisticsResultBuilder;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.mobsite.fragments.callback.IntentRequest;
import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class AgreeRefundCallback extends ReportingJsonHandler<BaseResp> {
    final ConfirmAgreeRefundListener clickListener;

    AgreeRefundCallback(ConfirmAgreeRefundListener clickListener, Class clazz) {
        super(clazz);
        this.clickListener = clickListener;
    }

    @Override
    public final void onResponse(BaseResp response) {
        if (clickListener.adapter.progressDialog != null && clickListener.adapter.progressDialog.isShowing()) {
            clickListener.adapter.progressDialog.dismiss();
        }
        EmptyRequest refresh = new EmptyRequest();
        clickListener.adapter.handleRequest(refresh);

        LogisticsResultBuilder builder = new LogisticsResultBuilder();
        builder.headerTitle = "扣款成功";
        builder.successful = true;
        builder.blueTheme = true;
        builder.title = "扣款成功";
        builder.description = "剩余运费金额将汇入您的账户";
        builder.positiveText = "查看运单";
        builder.negativeText = "返回运单列表";
        Intent intent = new Intent(clickListener.adapter.activity, LogisticsOrderResultActivity.class);
        intent.putExtra(LogisticsOrderResultActivity.EXTRA_LOGISTICS_ORDER_RESULT, builder.build());
        clickListener.adapter.handleRequest(new IntentRequest(intent, 10001));
    }

    @Override
    public final void onErrorMessage(String message) {
        if (clickListener.adapter.progressDialog != null && clickListener.adapter.progressDialog.isShowing()) {
            clickListener.adapter.progressDialog.dismiss();
        }
        if (message == null) {
            ToastUtil.show(clickListener.adapter.activity, "同意扣款失败");
        } else {
            ToastUtil.show(clickListener.adapter.activity, "同意扣款失败" + message);
        }
    }
}
