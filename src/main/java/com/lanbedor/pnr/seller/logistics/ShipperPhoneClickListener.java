/*
 * On click, opens a call dialog for the shipper's phone number; the number comes from the detail
 * response's order, read at click time rather than at construction.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

final class ShipperPhoneClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp resp;
	
	ShipperPhoneClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void onClick(View v) {
        AppUtils.showCallDialog(fragment.getActivity(), resp.getOrder().getShipperPhone());
	}
}
