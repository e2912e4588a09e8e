/*
 * Confirm action of a cancel dialog on the order detail screen. It closes the dialog, shows the
 * loading dialog, then asks the activity's order request object to cancel the current order with a
 * fixed reason text.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;

final class ScanOrderCancelClickListener implements View.OnClickListener {

  final ScanOrderDetailActivity activity;
  final CommonDialog dialog;

  ScanOrderCancelClickListener(ScanOrderDetailActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    activity.loadingDialog.show();
    activity.orderRequest.cancelOrder(activity.orderId, "现场交易订单取消");
  }
}
