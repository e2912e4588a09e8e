/*
 * Handles the stock-sending reply for ConfirmSendStockActivity. The confirm button becomes
 * clickable again, and when the parsed body has code 200 the handler toasts success and finishes
 * with RESULT_OK.
 */
package com.lanbedor.pnr.seller;

import android.app.Activity;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;

import org.apache.http.Header;

/** 发货处理 */
final class SendStockResponseHandler extends ApiResponseHandler {
  final ConfirmSendStockActivity activity;

  SendStockResponseHandler(ConfirmSendStockActivity activity) {
    this.activity = activity;
  }


  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    // The button is re-enabled before parsing, so a null or non-200 reply leaves the activity open
    // with the button usable again.
    activity.confirmButton.setClickable(true);
    BaseResponse resp = AppUtils.parseJson(BaseResponse.class, responseBody);
    if (resp != null && resp.getCode() == 200) {
      AppUtils.showLongToast("发货成功");
      activity.setResult(Activity.RESULT_OK);
      activity.finish();
    }
  }
}
