/*
 * Handles the reply to an order submission from the confirm page and sends the user onward.
 * Failures and error codes go to SubmitBookSucActivity with book_flag 1 and close the confirm
 * activity. On success it posts a cart count refresh and collects the returned order ids and pay
 * numbers. It then logs an analytics event for credit and offline orders. Finally it either
 * launches online payment of the total or shows the success page with book_flag 2.
 */
package com.lanbedor.mobsite;

import android.content.Intent;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.dradelio.mobsite.getway.domain.common.ResultCode;
import com.lanbedor.analytics.MobDiliAgent;
import com.dradelio.mobsite.getway.domain.common.enums.OrderPayTypeEnum;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitOrderReq;
import com.dradelio.mobsite.getway.domain.protocol.order.SubmitOrderResp;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;
import com.lanbedor.mobsite.payment.PaymentLauncher;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交订单结果回调
 */
final class SubmitOrderResponseHandler extends AsyncHttpResponseHandler {

    final OrderConfirmActivity activity;
    /**
     * The submitted request. It is cast to SubmitOrderReq on success to read its pay type.
     */
    final BaseReq              request;

    SubmitOrderResponseHandler(final OrderConfirmActivity activity, final BaseReq request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        activity.loadingDialog.dismiss();
        String message = "";
        // Only status 300 gets the goods-changed message, and every other failure status gets the
        // server-busy message.
        if (statusCode == 300) {
            //商品状态已改变
            message = activity.getString(R.string.str_cart_goods_status_changed);
        } else {
            message = activity.getString(R.string.str_common_server_status_busy);
        }
        Intent intent = new Intent();
        intent.setClass(activity, SubmitBookSucActivity.class);
        // The raw HTTP status is passed as result_code to the result page.
        intent.putExtra("result_code", statusCode);
        intent.putExtra("err_msg", message);
        intent.putExtra("book_flag", 1);
        activity.startActivity(intent);
        // Finishing closes the confirm page once the result page has been started.
        activity.finish();

    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            activity.loadingDialog.dismiss();
            // A body that is not JSON throws JSONException. That sends the user to the failure
            // page with book_flag 1 and no message.
            JSONObject jsonObject = new JSONObject(new String(responseBody, "UTF-8"));
            if (statusCode == 200) {
                SubmitOrderResp resp = JSON.parseObject(jsonObject.toString(), SubmitOrderResp.class);
                Intent intent = new Intent();
                intent.setClass(activity, SubmitBookSucActivity.class);
                if (resp != null && resp.getCode().intValue() == ResultCode.SUCCESS) {
                    // Posting to a Handler defers the refresh to a later pass of this thread's
                    // looper, after this method returns.
                    new Handler().post(new RefreshCartNumRunnable(this));
                    ArrayList<String> payNos = new ArrayList<String>();
                    StringBuilder sb = new StringBuilder();
                    // Example: orders 11 and 12 build "11,12," before the trailing comma is cut.
                    // payNos holds both pay numbers in the same order.
                    for (OrderSumInfo orderInfo : resp.getOrderInfos()) {
                        sb.append(orderInfo.getOrderId()).append(",");
                        payNos.add(orderInfo.getPayNo());
                    }

                    // Skips the cut when no orders came back, which leaves an empty id list.
                    if (sb.length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }

                    Long totalPrice = resp.getTotalPrice();
                    SubmitOrderReq sReq = (SubmitOrderReq) request;
                    // Credit and offline orders log the same goods_pay_event fields and differ
                    // only in pay_type, "100" or "101". Online orders log nothing here.
                    if (sReq.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_CREDIT.getValue()) {
                        Map<String, String> idsMap = new HashMap<String, String>();
                        // time holds the current epoch time in milliseconds.
                        idsMap.put("time", "" + (new Date()).getTime());
                        idsMap.put("user_id", PrefsUtil.getString("key_tmp_ui"));
                        idsMap.put("pay_type", "100");
                        idsMap.put("pay_money", String.valueOf(totalPrice));
                        idsMap.put("trade_id_list", sb.toString());
                        MobDiliAgent.onEvent(BaseApplication.getAppContext(), "goods_pay_event", idsMap);
                    } else if (sReq.getPayType().intValue() == OrderPayTypeEnum.PAY_TYPE_OFFLINE.getValue()) {
                        Map<String, String> idsMap = new HashMap<String, String>();
                        idsMap.put("time", "" + (new Date()).getTime());
                        idsMap.put("user_id", PrefsUtil.getString("key_tmp_ui"));
                        idsMap.put("pay_type", "101");
                        idsMap.put("pay_money", String.valueOf(totalPrice));
                        idsMap.put("trade_id_list", sb.toString());
                        MobDiliAgent.onEvent(BaseApplication.getAppContext(), "goods_pay_event", idsMap);
                    }

                    // A total of zero or less starts neither payment nor the success page, so the
                    // confirm activity stays open.
                    if (totalPrice > 0) {
                        // This choice uses the fragment's pay type, not the pay type of the
                        // submitted request read above.
                        if (activity.orderFragment.payType == OrderPayTypeEnum.PAY_TYPE_ONLINE.getValue()) {
                            // Online orders pass the total as a string together with every pay
                            // number. SubmitPayIntentCallback then starts the payment screen.
                            PaymentLauncher.payTrades(activity, new SubmitPayIntentCallback(this), String.valueOf(totalPrice), payNos);
                        } else {// 赊单、线下支付,直接跳转成功页
                            intent.putExtra("pay_type", activity.orderFragment.payType);
                            intent.putExtra("book_flag", 2);
                            intent.putExtra("book_total_price", totalPrice);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }

                } else {// 错误
                    String errMsg = "";
                    if (resp.getMsg() != null) {
                        errMsg = resp.getMsg();
                    }
                    // A rejected submission passes the server's code and message to the failure
                    // page.
                    intent.putExtra("result_code", resp.getCode());
                    intent.putExtra("err_msg", resp.getMsg());
                    intent.putExtra("book_flag", 1);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed, which leaves the user on the confirm page.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
            Intent intent = new Intent();
            intent.setClass(activity, SubmitBookSucActivity.class);
            intent.putExtra("book_flag", 1);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
