/*
 * Handles the vehicle-dispatch submission reply, and both outcomes dismiss the loading dialog
 * first. A response toasts 发车成功 and finishes with RESULT_OK. An error toasts the failure and keeps
 * the screen open for another try.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.net.ReportingJsonHandler;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

final class VehicleSubmitCallback extends ReportingJsonHandler {
  final ChooseVehicleActivity activity;

  VehicleSubmitCallback(ChooseVehicleActivity activity, Class responseClass) {
    super(responseClass);
    this.activity = activity;
  }

  @Override
  public final void onResponse(BaseResp response) {
    ChooseVehicleActivity.dismissLoadingDialog(activity);
    ToastUtil.show(activity, "发车成功");
    activity.setResult(Activity.RESULT_OK);
    activity.finish();
  }

  @Override
  public final void onErrorMessage(String errorMsg) {
    ChooseVehicleActivity.dismissLoadingDialog(activity);
    // A null message gets the plain failure toast, so the concatenation never appends the text
    // "null".
    if (errorMsg == null) {
      ToastUtil.show(activity, "发车失败");
    } else {
      ToastUtil.show(activity, "发车失败:" + errorMsg);
    }
  }
}
