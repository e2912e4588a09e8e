/*
 * Opens the shop page for the goods' shop and tells it whether that shop is the one saved for the
 * current user.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

import com.lanbedor.mobsite.util.PrefsUtil;

final class ShopPageClickListener implements View.OnClickListener {
  final GoodsDetailActivity activity;

  ShopPageClickListener(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    // Nothing happens until shopId is known.
    if (activity.shopId != null) {
      Intent intent = new Intent(activity, ShopPageActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
          | Intent.FLAG_ACTIVITY_SINGLE_TOP);
      intent.putExtra("shopId", activity.shopId);
      // An empty saved shop id becomes 0; a non-numeric saved value makes Integer.valueOf throw.
      int shopId = !"".equals(PrefsUtil.getString("key_shop_id"))
                     ? Integer.valueOf(PrefsUtil.getString("key_shop_id")).intValue()
                     : 0;
      // isShopEdit is true only when the ids match, for example shopId 42 and saved "42".
      intent.putExtra("isShopEdit", activity.shopId.longValue() == shopId);
      activity.startActivity(intent);
    }
  }
}
