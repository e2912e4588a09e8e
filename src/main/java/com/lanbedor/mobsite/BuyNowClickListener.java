/*
 * Opens the purchase dialog in wholesale (buy-now) mode.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class BuyNowClickListener implements View.OnClickListener {
  final GoodsDetailActivity activity;

  BuyNowClickListener(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onClick(View view) {
     // Set before the dialog opens, because ProductSaleInfoResponseHandler reads this flag to show
     // the bottom price and the credit button.
     activity.wholesaleMode = true;
     activity.showPurchaseDialog();
  }
}
