/*
 * Runs when the user confirms the agree-refund dialog. It closes that dialog, shows the fragment's
 * loading dialog and posts the order's id and refund fee to the agree-refund endpoint.
 * AgreeRefundCallback later dismisses the loading dialog and finds the fragment through this
 * listener.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request.AgreeRefundReq;

final class AgreeRefundClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final CommonDialog dialog;
	final LogisticsOrder order;
	
	AgreeRefundClickListener(LogisticsOrderDetailFragment fragment, CommonDialog dialog, LogisticsOrder order) {
		this.fragment = fragment;
		this.dialog = dialog;
		this.order = order;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismiss();
		LogisticsOrderDetailFragment.showLoadingDialog(fragment);
        AgreeRefundReq agreeRequest = new AgreeRefundReq();
        agreeRequest.setId(this.order.getId());
        // The fee is taken from the order's refund detail as it stands at click time.
        agreeRequest.setRefundFee(this.order.getRefundDetail().getRefundFee());
        ApiClient.postJson(fragment.getActivity(), "/mobsiteApp/seller/logistics/agreeRefund.do", agreeRequest, new AgreeRefundCallback(this, BaseResp.class));
	}
}
