/*
 * Offers to call the shop's mobile number from the loaded introduction.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.ShopIntroduction;

final class ShopPhoneClickListener implements View.OnClickListener {
  final GoodsDetailActivity activity;

  ShopPhoneClickListener(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    // Before the introduction or its shop part is loaded, the tap does nothing.
    if (activity.introduction == null || activity.introduction.getShopIntroduction() == null) {
      return;
    }
    ShopIntroduction shopIntroduction = activity.introduction.getShopIntroduction();
    // A null mobile shows no dialog; any non-null value, even empty, goes to the call dialog.
    if (shopIntroduction.getMobile() != null) {
      String phone = shopIntroduction.getMobile();
      AppUtils.showCallDialog(activity, phone);
    }
  }
}
