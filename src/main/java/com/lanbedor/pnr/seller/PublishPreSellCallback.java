/*
 * Handles the pre-sell publish response. The publish button is re-enabled on every outcome, and
 * only HTTP 200 with a parsed body whose code is 200 counts as success. Success shows a toast,
 * hands off to publishSuccess with TYPE_PRE_SELL and finishes the activity. Every other response
 * that reaches onSuccess shows a retry toast.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.net.ApiResponseHandler;
import com.lanbedor.pnr.seller.net.BaseResponse;
import com.lanbedor.pnr.seller.util.ToastUtil;

import org.apache.http.Header;

final class PublishPreSellCallback extends ApiResponseHandler {
    final PublishInfoPreSellActivity activity;

    PublishPreSellCallback(PublishInfoPreSellActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // Re-enabled so the user can publish again after a network failure.
        activity.publishButton.setEnabled(true);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        activity.publishButton.setEnabled(true);
        // Both the HTTP status and the body code must be 200; anything else falls through to the
        // retry toast below.
        if (statusCode == 200) {
            BaseResponse response = AppUtils.parseJson(BaseResponse.class, responseBody);
            if (response != null && response.getCode() == 200) {
                ToastUtil.show(activity.context, "发布成功", 200);
                // publishSuccess opens the message screen for the pre-sell level before this
                // activity closes.
                activity.publishSuccess(PostGoodBaseActivity.TYPE_PRE_SELL);
                activity.finish();
                return;
            }
        }
        ToastUtil.show(activity.context, "发布失败，请重试", 200);
    }
}
