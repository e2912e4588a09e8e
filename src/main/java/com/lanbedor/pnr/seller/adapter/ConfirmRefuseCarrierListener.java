package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.RefuseCarrierReq;

final class ConfirmRefuseCarrierListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final CommonDialog dialog;
    final LogisticsOrder order;

    ConfirmRefuseCarrierListener(LogisticsOrderAdapter adapter, CommonDialog dialog, LogisticsOrder order) {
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

        RefuseCarrierReq req = new RefuseCarrierReq();
        req.setId(order.getId());
        adapter.pendingOrder = order;
        ApiClient.postJson(adapter.activity, "/mobsiteApp/seller/logistics/refuseCarrier.do", req,
                new RejectOrderCallback(this, BaseResp.class));
    }
}
