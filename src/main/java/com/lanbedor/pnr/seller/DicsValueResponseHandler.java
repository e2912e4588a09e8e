/*
 * Handles the dictionary request for one dicKey. A failed request shows the activity's error page
 * with a retry for that key. A parsed reply hides the error page, appends its entries to dicItems
 * and refreshes the adapter.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.beans.DicDataRespBean;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class DicsValueResponseHandler extends ApiResponseHandler {
  final ChooseDicsValueActivity activity;
  /**
   * Kept so that a retry repeats the request for the same key.
   */
  final String dicKey;

  DicsValueResponseHandler(ChooseDicsValueActivity activity, final String dicKey) {
    this.activity = activity;
    this.dicKey = dicKey;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody,
      Throwable error) {
    super.onFailure(statusCode, headers, responseBody, error);
    activity.setNeterror(new DicsRetryListener(this));
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    DicDataRespBean resp = AppUtils.parseJson(DicDataRespBean.class, responseBody);
    if (resp == null) {
      // An unparsable body only shows a toast; the error page and the list stay as they were.
      ToastUtil.show(activity, "网络异常，请重试！", 1000);
    } else {
      activity.hideErrorPage();
      activity.dicItems.addAll(resp.getDics());
      activity.adapter.notifyDataSetChanged();
    }
  }
}
