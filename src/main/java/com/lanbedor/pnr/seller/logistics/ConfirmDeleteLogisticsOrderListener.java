/*
 * Confirms deleting a logistics order. On click it closes the prompt dialog, shows the fragment's
 * loading dialog, and posts a DelLogisticsOrderReq carrying the order's id to the seller delOrder
 * endpoint. The outcome arrives in DeleteLogisticsOrderCallback, which hides the loading dialog on
 * both the success path and the error path.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.DelLogisticsOrderReq;

final class ConfirmDeleteLogisticsOrderListener implements View.OnClickListener {
    final LogisticsOrderDetailFragment fragment;
    final CommonDialog dialog;
    final LogisticsOrder order;

    ConfirmDeleteLogisticsOrderListener(LogisticsOrderDetailFragment fragment, CommonDialog dialog, LogisticsOrder order) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // The prompt is dismissed first, so only the loading dialog is on screen while the request
        // runs.
        this.dialog.dismiss();
        LogisticsOrderDetailFragment.showLoadingDialog(this.fragment);
        DelLogisticsOrderReq req = new DelLogisticsOrderReq();
        // Only the id is sent, taken from the order captured when this listener was built.
        req.setId(this.order.getId());
        // DeleteLogisticsOrderCallback keeps this listener so it can reach the fragment and hide the
        // loading dialog.
        ApiClient.postJson(this.fragment.getActivity(), "/mobsiteApp/seller/logistics/delOrder.do", req,
                new DeleteLogisticsOrderCallback(this, BaseResp.class));
    }
}
