/*
 * Opens the refund reason screen for the order detail activity with reasonType 2 as an extra.
 * Request code 1007 routes its result back to that activity's onActivityResult.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.view.View;

final class ScanOrderRefundClickListener implements View.OnClickListener {

  final ScanOrderDetailActivity activity;

  ScanOrderRefundClickListener(ScanOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent refundIntent = new Intent(activity, ApplyRefundReasonActivity.class);
    refundIntent.putExtra("reasonType", 2);
    activity.startActivityForResult(refundIntent, 1007);
  }
}
