package com.lanbedor.mobsite.fragments;

import android.view.View;

final class RetryClickListener4 implements View.OnClickListener {
	final FreightGoodsTypeFragment fragment;

	RetryClickListener4(FreightGoodsTypeFragment freightGoodsTypeFragment) {
		this.fragment = freightGoodsTypeFragment;
	}

	@Override
	public void onClick(View v) {
		// Hide the error page before reloading; a new failure shows it again.
		fragment.hideBlankView();
		fragment.loadGoodsTypes();
	}
}
