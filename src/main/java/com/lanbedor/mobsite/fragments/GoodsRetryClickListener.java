/*
 * The retry button on ShopGoodsFragment's error view shows the loading dialog and runs
 * GoodsRetryRunnable on the fragment's handler 500 ms later.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class GoodsRetryClickListener implements View.OnClickListener {
   final ShopGoodsFragment fragment;

   GoodsRetryClickListener(ShopGoodsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.loadingDialog.show();
      this.fragment.handler.postDelayed(new GoodsRetryRunnable(this), 500L);
   }
}
