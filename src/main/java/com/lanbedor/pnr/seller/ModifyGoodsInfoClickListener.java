/*
 * Click handler that makes ModifyGoodsInfoActivity load the product detail again.
 */
package com.lanbedor.pnr.seller;

import android.view.View;

final class ModifyGoodsInfoClickListener implements View.OnClickListener {
	final ModifyGoodsInfoActivity activity;

	ModifyGoodsInfoClickListener(ModifyGoodsInfoActivity host) {
		activity = host;
	}

	@Override
	public final void onClick(View view) {
		activity.goodsBean.getPid();
		activity.loadProductDetail();
	}
}
