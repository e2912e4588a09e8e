/*
 * On click, reads the order from the detail response captured at construction and passes it, with
 * the fragment, to LogisticsOrderDetailFragment.openOrder.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

final class OpenOrderClickListener implements View.OnClickListener {
    final LogisticsOrderDetailFragment fragment;
    final GetLogisticsOrderDetailResp detailResp;

    OpenOrderClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp detailResp) {
        this.fragment = fragment;
        this.detailResp = detailResp;
    }

    @Override
    public final void onClick(View v) {
        LogisticsOrderDetailFragment.openOrder(fragment, detailResp.getOrder());
    }
}
