/*
 * Click handler whose whole effect is hiding the soft keyboard via the goods list activity.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ScanGoodsListReloadClickListener implements View.OnClickListener {

  final ScanGoodsListActivity activity;

  ScanGoodsListReloadClickListener(ScanGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideKeyboard();
  }
}
