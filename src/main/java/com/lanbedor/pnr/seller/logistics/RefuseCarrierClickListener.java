/*
 * Confirms refusing the carrier. On click it dismisses the prompt, shows the fragment's loading
 * dialog, and posts a RefuseCarrierReq with the order's id to the refuseCarrier endpoint.
 * RefuseCarrierCallback is given this listener so that it can hide the dialog and show the
 * outcome.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.RefuseCarrierReq;

final class RefuseCarrierClickListener implements View.OnClickListener {
    final LogisticsOrderDetailFragment fragment;
    final CommonDialog dialog;
    final LogisticsOrder order;

    RefuseCarrierClickListener(LogisticsOrderDetailFragment fragment, CommonDialog dialog, LogisticsOrder order) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.order = order;
    }

    @Override
    public final void onClick(View v) {
        // The prompt closes before the loading dialog opens, so only one dialog shows during the
        // request.
        this.dialog.dismiss();
        LogisticsOrderDetailFragment.showLoadingDialog(this.fragment);
        RefuseCarrierReq req = new RefuseCarrierReq();
        req.setId(order.getId());
        ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/seller/logistics/refuseCarrier.do", req,
                new RefuseCarrierCallback(this, BaseResp.class));
    }
}
