/*
 * Click handler that only dismisses the given dialog; the stored activity is not used here.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ScanOrderCloseClickListener implements View.OnClickListener {

  final ScanOrderDetailActivity activity;
  final CommonDialog dialog;

  ScanOrderCloseClickListener(ScanOrderDetailActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
