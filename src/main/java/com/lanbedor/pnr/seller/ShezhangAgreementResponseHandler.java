/*
 * Loads the agreement text into ConfirmShezhangActivity. A reply parsed with ResultCode.SUCCESS
 * shows the content view and renders its HTML in the web view. A failed request, or any other
 * reply, puts the page into its error state with a retry listener.
 */
package com.lanbedor.pnr.seller;

import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.mobsite.util.AppUtils;
import com.dradelio.mobsite.getway.domain.protocol.order.GetAgreementResp;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;

import org.apache.http.Header;

final class ShezhangAgreementResponseHandler extends ApiResponseHandler {
  final ConfirmShezhangActivity activity;

  ShezhangAgreementResponseHandler(ConfirmShezhangActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    super.onFailure(statusCode, headers, responseBody, error);
    activity.setNeterror(new OwnerClickListener(this));
  }

  @Override
  public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    super.onSuccess(statusCode, headers, responseBody);
    GetAgreementResp resp = AppUtils.parseJson(GetAgreementResp.class, responseBody);
    if (resp != null && resp.getCode() == ResultCode.SUCCESS) {
      activity.showContent();
      // The HTML string is rendered directly as text/html in UTF-8 with no base URL, so relative
      // links in it have no page to resolve against.
      activity.webView.loadDataWithBaseURL(null, resp.getContent(), "text/html", "utf-8", null);
    } else {
      activity.setNeterror(new AgreementRetryListener(this));
    }
  }
}
