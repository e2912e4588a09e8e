package com.lanbedor.pnr.seller.adapter;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.DelLogisticsOrderReq;

final class ConfirmDeleteOrderListener implements View.OnClickListener {
    final LogisticsOrderAdapter adapter;
    final CommonDialog dialog;
    final LogisticsOrder order;

    ConfirmDeleteOrderListener(LogisticsOrderAdapter adapter, CommonDialog dialog, LogisticsOrder order) {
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

        DelLogisticsOrderReq req = new DelLogisticsOrderReq();
        req.setId(order.getId());
        ApiClient.postJson(adapter.activity, "/mobsiteApp/seller/logistics/delOrder.do", req,
                new DeleteOrderCallback(this, BaseResp.class));
    }
}
