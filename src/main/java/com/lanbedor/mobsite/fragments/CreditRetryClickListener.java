/*
 * The retry button on ShopCreditFragment's no-network view shows the loading dialog and then runs
 * a ShopIdLoader on the fragment's handler 500 ms later.
 */
package com.lanbedor.mobsite.fragments;

import android.view.View;

final class CreditRetryClickListener implements View.OnClickListener {
   final ShopCreditFragment fragment;
   CreditRetryClickListener(ShopCreditFragment fragment) {
      this.fragment = fragment;
   }
   @Override
   public final void onClick(View view) {
      this.fragment.loadingDialog.show();
      this.fragment.handler.postDelayed(new ShopIdLoader(this), 500L);
   }
}
