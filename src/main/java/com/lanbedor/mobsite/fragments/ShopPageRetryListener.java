/*
 * Retry action for a shop page. The host ShopPageActivity loads the shop again using the
 * fragment's source id, shop id and domain.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

import com.lanbedor.mobsite.ShopPageActivity;

final class ShopPageRetryListener implements View.OnClickListener {
  final DaiGouShopPageFragment fragment;

  ShopPageRetryListener(DaiGouShopPageFragment fragment) {
    super();
    this.fragment = fragment;
  }

  public void onClick(View view) {
    ((ShopPageActivity) this.fragment.activity).loadShop(this.fragment.shopSourceId, this.fragment.shopId, this.fragment.domain);
  }
}
