/*
 * Handles the HTTP reply to a spot-order submission from TradeF2FActivity, carrying orderType
 * through to the success path. Both callbacks dismiss the loading dialog only if it exists and is
 * showing. onFailure picks a toast from the status and the network state. onSuccess decodes the
 * body as UTF-8, parses it with fastjson into a SubmitSpotOrderResp and branches on its code and
 * its invalid lists.
 */
package com.lanbedor.mobsite;

import com.alibaba.fastjson.JSON;
import com.lanbedor.mobsite.util.AppUtils;
import com.lanbedor.pnr.seller.util.NetworkUtil;
import com.lanbedor.sdk.common.util.ToastUtil;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitSpotOrderResp;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

final class TradeSubmitResponseHandler extends AsyncHttpResponseHandler {
    TradeSubmitResponseHandler(TradeF2FActivity activity, int orderType) {
        super();
        this.activity = activity;
        this.orderType = orderType;
    }

    @Override
    public final void onFailure(int status, Header[] headers, byte[] errorResponse,
                                Throwable e) {
        if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }

        // Status 0 with null headers gets the same long toast as the unavailable-network branch
        // without consulting NetworkUtil. Otherwise an available network selects a different short
        // toast through ToastUtil.
        if (status == 0 && headers == null) {
            AppUtils.showLongToast("\u65E0\u7F51\u7EDC\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u672C\u5730\u7F51\u7EDC");
        } else if (NetworkUtil.isNetworkAvailable()) {
            ToastUtil.show(activity, "\u7F51\u7EDC\u4E0D\u7545\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        } else {
            AppUtils.showLongToast("\u65E0\u7F51\u7EDC\uFF0C\u8BF7\u68C0\u67E5\u60A8\u7684\u672C\u5730\u7F51\u7EDC");
        }
    }

    @Override
    public final void onSuccess(int status, Header[] headers, byte[] response) {

        try {
            if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                activity.loadingDialog.dismiss();
            }

            String result = new String(response, "utf-8");
            SubmitSpotOrderResp submitSpotOrderResp = JSON.parseObject(result, SubmitSpotOrderResp.class);
            if (submitSpotOrderResp == null) {
                ToastUtil.show(activity, "\u7F51\u7EDC\u4E0D\u7545\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
            } else {
                // Checks run in priority order. Code 200 hands the response and orderType to
                // submitSucSpotOrder. Otherwise a non-empty invalidShops list wins over a
                // non-empty invalidSkus list, and the server's msg is shown only when both lists
                // are null or empty.
                if (submitSpotOrderResp.getCode() == 200) {
                    activity.submitSucSpotOrder(submitSpotOrderResp, orderType);
                } else if (submitSpotOrderResp.getInvalidShops() != null && submitSpotOrderResp.getInvalidShops().size() > 0) {
                    activity.showInvalidShopError();
                } else if (submitSpotOrderResp.getInvalidSkus() != null && submitSpotOrderResp.getInvalidSkus().size() > 0) {
                    ToastUtil.show(activity, "商品信息发生变化，请重新选择");
                    // Only the first invalid SKU is passed on, cast to SKUInfo; for example, a
                    // list of three reports just element 0.
                    activity.showInvalidSkuError((SKUInfo) submitSpotOrderResp.getInvalidSkus().get(0));
                } else {
                    ToastUtil.show(activity, submitSpotOrderResp.getMsg());
                }
            }
        } catch (Exception e) {
            // Any exception in decoding, parsing or the activity calls, including one thrown by
            // submitSucSpotOrder, ends in the same short toast as a null parse result.
            ToastUtil.show(activity, "\u7F51\u7EDC\u4E0D\u7545\uFF0C\u8BF7\u7A0D\u540E\u91CD\u8BD5");
        }

    }

    private final TradeF2FActivity activity;
    final int orderType;
}
