package com.lanbedor.pnr.seller;

import android.view.View;

final class ModifyGoodsInfoClickListener implements View.OnClickListener {
	final ModifyGoodsInfoActivity activity;

	ModifyGoodsInfoClickListener(ModifyGoodsInfoActivity mogoodsinfoactivity) {
		activity = mogoodsinfoactivity;
	}

	/**
	 * Reloads the product detail for the goods being edited.
	 */
	@Override
	public final void onClick(View view) {
		activity.goodsBean.getPid();
		activity.loadProductDetail();
	}
}
