/*
 * Click handler whose only effect is closing the given dialog; the activity reference is kept but
 * unused.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ScanOrderDismissClickListener implements View.OnClickListener {

  final ScanOrderDetailActivity activity;
  final CommonDialog dialog;

  ScanOrderDismissClickListener(ScanOrderDetailActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
  }
}
