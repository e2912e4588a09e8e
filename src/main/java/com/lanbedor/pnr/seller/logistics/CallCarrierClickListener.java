/*
 * On click, reads the carrier phone from the order inside the detail response captured at
 * construction and hands it, with the fragment's activity, to AppUtils.showCallDialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

final class CallCarrierClickListener implements View.OnClickListener {
    final LogisticsOrderDetailFragment fragment;
    final GetLogisticsOrderDetailResp detailResp;

    CallCarrierClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp detailResp) {
        this.fragment = fragment;
        this.detailResp = detailResp;
    }

    @Override
    public final void onClick(View v) {
        // The phone is read at click time from the stored response, so getOrder() has to be
        // non-null by then.
        AppUtils.showCallDialog(fragment.getActivity(), detailResp.getOrder().getCarrierPhone());
    }
}
