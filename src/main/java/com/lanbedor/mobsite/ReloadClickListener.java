/*
 * Reloads the goods introduction when the reload view is tapped.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
  final GoodsDetailActivity activity;

  ReloadClickListener(GoodsDetailActivity goodsDetailActivity) {
    this.activity = goodsDetailActivity;
  }

  @Override
  public final void onClick(View view) {
    // Starts the same load whose reply ProductIntroductionResponseHandler handles.
    activity.loadIntroduction();
  }
}
