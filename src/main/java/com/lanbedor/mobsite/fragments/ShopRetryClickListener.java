/*
 * Retry click that reloads the shop through the host ShopPageActivity, reading source id, shop id
 * and domain at click time.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.ShopPageActivity;

final class ShopRetryClickListener implements View.OnClickListener {
	final LogisticsShopFragment fragment;

	ShopRetryClickListener(LogisticsShopFragment logisticsShopFragment) {
		fragment = logisticsShopFragment;
	}

	/**
	 * The fragment's activity must be a ShopPageActivity, or the cast throws.
	 */
	@Override
	public void onClick(View v) {
		((ShopPageActivity) fragment.activity).loadShop(fragment.sourceId,fragment.shopId,fragment.domain);

		
	}
}
