/*
 * Action of the retry button on the goods type error page. It hides the blank view, then requests
 * the list again, which also shows the loading dialog.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class GoodsTypeRetryClickListener implements View.OnClickListener {
	final FreightGoodsTypeFragment fragment;

	GoodsTypeRetryClickListener(FreightGoodsTypeFragment freightGoodsTypeFragment) {
		this.fragment = freightGoodsTypeFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.hideBlankView();
		fragment.loadGoodsTypes();
	}
}
