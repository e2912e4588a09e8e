/*
 * Holds the fragment and a loaded detail response. On click it passes the response's order to the
 * fragment's static showCommentDialog.
 */
package com.lanbedor.pnr.seller.logistics;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response.GetLogisticsOrderDetailResp;

/**
 * 评价货主: opens the comment dialog through showCommentDialog.
 */
final class CommentShipperClickListener implements View.OnClickListener {
	
	final LogisticsOrderDetailFragment fragment;
	final GetLogisticsOrderDetailResp resp;
	
	CommentShipperClickListener(LogisticsOrderDetailFragment fragment, GetLogisticsOrderDetailResp resp) {
		this.fragment = fragment;
		this.resp = resp;
	}

	@Override
	public final void onClick(View v) {
		// The order is read from the stored response at click time.
		LogisticsOrderDetailFragment.showCommentDialog(fragment, resp.getOrder());
	}
}
