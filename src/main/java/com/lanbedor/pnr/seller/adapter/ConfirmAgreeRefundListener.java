package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.AgreeRefundReq;

final class ConfirmAgreeRefundListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final CommonDialog dialog;
    final LogisticsOrder order;

    ConfirmAgreeRefundListener(LogisticsOrderAdapter adapter, CommonDialog dialog, LogisticsOrder order) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (adapter.progressDialog == null) {
            adapter.progressDialog = LightProgressDialog.create(adapter.activity);
        }
        adapter.progressDialog.show();

        AgreeRefundReq req = new AgreeRefundReq();
        req.setId(order.getId());
        req.setRefundFee(order.getRefundDetail().getRefundFee());
        ApiClient.postJson(adapter.activity, "/mobsiteApp/seller/logistics/agreeRefund.do", req,
                new AgreeRefundCallback(this, BaseResp.class));
    }
}
