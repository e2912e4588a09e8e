/*
 * Click handler that only hides the soft keyboard through the goods list activity and ignores the
 * clicked view.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ScanGoodsListCloseClickListener implements View.OnClickListener {

  final ScanGoodsListActivity activity;

  ScanGoodsListCloseClickListener(ScanGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideKeyboard();
  }
}
