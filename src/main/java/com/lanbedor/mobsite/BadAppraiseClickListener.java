/*
 * Sets the shared ProductAppraise score to 1 when the bad-appraisal radio button is clicked; the
 * adapter maps 1 back to that button when rows are rebuilt.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;

final class BadAppraiseClickListener implements View.OnClickListener {

	final OrderGoodsCommentAdapter adapter;
	final ProductAppraise productAppraise;
	BadAppraiseClickListener(OrderGoodsCommentAdapter adapter, ProductAppraise productAppraise) {
		this.adapter = adapter;
		this.productAppraise = productAppraise;
	}
	@Override
	public void onClick(View v) {
		productAppraise.setScore(1);
	}
}
