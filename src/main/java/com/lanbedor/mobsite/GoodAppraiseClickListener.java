/*
 * Sets the shared ProductAppraise score to 5 when the good-appraisal button is clicked; 5 is also
 * the default the adapter assigns each product.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;

final class GoodAppraiseClickListener implements View.OnClickListener {
	
	final OrderGoodsCommentAdapter adapter;
	final ProductAppraise productAppraise;
	GoodAppraiseClickListener(OrderGoodsCommentAdapter adapter, ProductAppraise productAppraise) {
		this.adapter = adapter;
		this.productAppraise = productAppraise;
		
	}

	@Override
	public void onClick(View v) {
		productAppraise.setScore(5);
		
	}
}
