/*
 * Submit handler for OrderFragment's rating dialog. It shows the loading dialog, builds a
 * CommentReq from the fragment's arguments and rating, and posts it; CommentDriverResponseHandler
 * then closes the dialog.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.net.ApiClient;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request.CommentReq;

final class SubmitCommentClickListener implements View.OnClickListener {
	final OrderFragment owner;

	SubmitCommentClickListener(OrderFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.showLoadingDialog();
		CommentReq req = new CommentReq();
		owner.ratingBar.getRating();
		// getLong yields 0 when the id argument is missing.
		req.setOrderId(owner.getArguments().getLong(OrderFragment.EXTRA_ORDER_ID));
		req.setOrderNum(owner.getArguments().getString(OrderFragment.EXTRA_ORDER_NUMBER));
		// The rating is truncated to an int, so 3.5 stars becomes score 3.
		req.setScore((int) owner.ratingBar.getRating());
		ApiClient.postJson(owner.getActivity(), "/mobsiteApp/buyer/logistics/commentateDriver.do", req, new CommentDriverResponseHandler(this, BaseResp.class));
	}
}
