/*
 * Click handler that just asks the goods list activity to hide the soft keyboard.
 */
package com.lanbedor.mobsite;

import android.view.View;

final class ScanGoodsListRetryClickListener implements View.OnClickListener {

  final ScanGoodsListActivity activity;

  ScanGoodsListRetryClickListener(ScanGoodsListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.hideKeyboard();
  }
}
