/*
 * On click, opens LogisticsGoodsActivity for the order in the detail response and passes the order
 * id and the order's type values as extras.
 */
package com.lanbedor.pnr.seller.logistics;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.LogisticsGoodsActivity;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

import java.util.ArrayList;

final class GoodsListClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp resp;
	
	GoodsListClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), LogisticsGoodsActivity.class);

        intent.putExtra(LogisticsGoodsActivity.EXTRA_ORDER_ID, resp.getOrder().getId());
        // Copies each type into an ArrayList so the extra is sent as a serializable ArrayList,
        // whether getLogosticsOrderTypes returns an array or another iterable; an empty source
        // gives an empty list.
        ArrayList<Integer> orderTypes = new ArrayList<Integer>();
        for (Integer type: resp.getOrder().getLogosticsOrderTypes()) {
        	orderTypes.add(type);
        }

        intent.putExtra(LogisticsGoodsActivity.EXTRA_ORDER_TYPE, orderTypes);
        fragment.startActivity(intent);
	}
}
