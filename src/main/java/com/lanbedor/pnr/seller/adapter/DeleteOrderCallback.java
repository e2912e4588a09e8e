package com.lanbedor.pnr.seller.adapter;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.mobsite.fragments.callback.EmptyRequest;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class DeleteOrderCallback extends ReportingJsonHandler<BaseResp> {
    final ConfirmDeleteOrderListener clickListener;

    DeleteOrderCallback(ConfirmDeleteOrderListener clickListener, Class clazz) {
        super(clazz);
        this.clickListener = clickListener;
    }

    @Override
    public final void onResponse(BaseResp response) {
        if (clickListener.adapter.progressDialog != null && clickListener.adapter.progressDialog.isShowing()) {
            clickListener.adapter.progressDialog.dismiss();
        }
        ToastUtil.show(clickListener.adapter.activity, "运单删除成功");
        EmptyRequest request = new EmptyRequest();
        clickListener.adapter.handleRequest(request);
    }

    @Override
    public final void onErrorMessage(String message) {
        if (clickListener.adapter.progressDialog != null && clickListener.adapter.progressDialog.isShowing()) {
            clickListener.adapter.progressDialog.dismiss();
        }
        ToastUtil.show(clickListener.adapter.activity, "删除订单失败");
    }
}
