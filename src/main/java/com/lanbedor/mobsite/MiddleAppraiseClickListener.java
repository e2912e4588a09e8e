/*
 * Sets the shared ProductAppraise score to 3 when the middle-appraisal button is clicked, the
 * value the adapter's switch maps to that button.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;

final class MiddleAppraiseClickListener implements View.OnClickListener {

	final OrderGoodsCommentAdapter adapter;
	final ProductAppraise productAppraise;
	MiddleAppraiseClickListener(OrderGoodsCommentAdapter adapter, ProductAppraise productAppraise) {
		this.adapter = adapter;
		this.productAppraise = productAppraise;
	}
	@Override
	public void onClick(View v) {
		productAppraise.setScore(3);
	}
}
