package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.detail.GetProductDetailReq;

/**
 * Requests the product details when the click-for-more view is tapped (the first load, and again
 * after a failed one), posting to the detail endpoint with a new GoodsDetailResponseHandler.
 */
final class GoodsDetailMoreClickListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	GoodsDetailMoreClickListener(GoodsDetailActivity goodsDetailActivity) {
		activity = goodsDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		
		GetProductDetailReq req = new GetProductDetailReq();
		String productId = String.valueOf(activity.goodsId);
		if (productId == null || productId.equals("")) {
			return;
		} else {
			req.setId(Long.parseLong(productId));
		}
		// Shows the loading view and hides the more/H5 views before posting, so only one state is
		// visible.
		activity.loadingMoreView.setVisibility(View.VISIBLE);
		activity.moreClickView.setVisibility(View.GONE);
		activity.clickMoreDiv.setVisibility(View.VISIBLE);
		activity.h5MoreView.setVisibility(View.GONE);
		ApiClient.postJson(activity, "/mobsiteApp/goods/getDetailsById.do", req, new GoodsDetailResponseHandler(activity));
	}
}
