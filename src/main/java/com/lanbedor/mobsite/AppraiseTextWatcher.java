/*
 * Copies the text of one product's comment field into that product's ProductAppraise after every
 * edit, so the appraisal always holds what the user typed.
 */
package com.lanbedor.mobsite;

import android.text.Editable;
import android.text.TextWatcher;

import com.dradelio.mobsite.getway.domain.protocol.ProductAppraise;

final class AppraiseTextWatcher implements TextWatcher {

	final OrderGoodsCommentAdapter adapter;
	final ProductAppraise productAppraise;
	
	AppraiseTextWatcher(OrderGoodsCommentAdapter adapter, ProductAppraise productAppraise) {
		this.adapter = adapter;
		this.productAppraise = productAppraise;
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		new StringBuilder().append(productAppraise.getProductId()).append("--->textchagne");
		// The whole current text replaces the stored appraise, so clearing the field stores an
		// empty string.
		productAppraise.setAppraise(s.toString());
	}
}
