/*
 * Pay action of a dialog on the order detail screen. It always closes the dialog. Only when the
 * activity's payType equals the online value does it launch payment for the order's real amount,
 * and ScanOrderPayIntentCallback then starts the resulting intent. Any other pay type just closes
 * the dialog.
 */
package com.lanbedor.mobsite;

import android.view.View;

import com.lanbedor.mobsite.componets.CommonDialog;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;

final class ScanOrderPayClickListener implements View.OnClickListener {

  final ScanOrderDetailActivity activity;
  final CommonDialog dialog;

  ScanOrderPayClickListener(ScanOrderDetailActivity activity, CommonDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    if (activity.payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
      PaymentLauncher.payOrderByRealAmount(activity, new ScanOrderPayIntentCallback(this), activity.order);
    }
  }
}
