/*
 * Opens the purchase dialog in add-to-cart mode when the add_to_cart view is clicked.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class GoodsDetailAddToCartClickListener implements View.OnClickListener {

	final GoodsDetailActivity activity;

	GoodsDetailAddToCartClickListener(GoodsDetailActivity goodsDetailActivity) {
		activity = goodsDetailActivity;
	}

	@Override
	public final void onClick(View view) {
		// Only the add_to_cart id acts; any other view using this listener does nothing.
		switch (view.getId()) {
		case R.id.add_to_cart:
			// False here tells the sale-info handler to hide the bottom price and the credit
			// button.
			activity.wholesaleMode = false;
			activity.showPurchaseDialog();
			break;

		default:
			break;
		}
	}
}
