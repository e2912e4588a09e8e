/*
 * Starts payments by building an intent for one of two pay screens, asking the server to sign it,
 * and passing the signed intent on. Each entry point fills extras from its arguments and stored
 * login data, then signPayment posts those extras to the sign endpoint. PaymentSignCallback then
 * adds the signature as key_SIGN and calls the result listener, or shows an error. The order-based
 * methods first reduce orders to an amount and a list of trade numbers. onPayResult is separate:
 * it turns a finished payment's result intent into an analytics event.
 */
package com.lanbedor.mobsite.payment;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanbedor.analytics.MobDiliAgent;
import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.net.ApiClient;
import com.lanbedor.mobsite.util.PrefsUtil;
import com.lanbedor.mobsite.widget.LightProgressDialog;
import com.lanbedor.sdk.pay.factory.ChannelHelper;
import com.lanbedor.sdk.pay.factory.ChannelType;
import com.lanbedor.sdk.pay.ui.activity.ConfirmReceiptActivity;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.payment.PaymentBaseResp;
import com.dradelio.mobsite.getway.domain.protocol.payment.PaymentSignReq;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PaymentLauncher {

    /**
     * Told when a payment started by {@link #startPayment(Activity, OnPayListener, String, ArrayList)}
     * could not be opened because signing it failed.
     */
    public interface OnPayListener {
        /**
         * Called after the error toast when signing fails; only the Activity overload of
         * startPayment supplies one.
         */
        void onPayFailed();
    }

    /**
     * 统计支付结果
     * @param resultCode 支付结果
     * @param data 包含支付结果的参数
     */
    public static void onPayResult(int resultCode, Intent data) {
        // Anything other than result code 1002 with a data intent is ignored, and no event is
        // sent.
        if (resultCode == 1002 && data != null) {//统计支付
            Map<String, String> params = new HashMap<String, String>();
            // time is the current epoch time in milliseconds, as text.
            params.put("time", new Date().getTime() + "");
            params.put("pay_money", data.getStringExtra("key_pay_amount"));
            ChannelType channel = ChannelHelper.parseChannelCode(data.getStringExtra("key_channel"));
            // Maps the channel to a pay_type code: BALANCE 0, ALIPAY 1, WECHAT 2, UMPAY 3,
            // QUICK_BANK 4, and anything else -1.
            switch (channel) {
                case BALANCE:
                    params.put("pay_type", "0");
                    break;
                case ALIPAY:
                    params.put("pay_type", "1");
                    break;
                case WECHAT:
                    params.put("pay_type", "2");
                    break;
                case UMPAY:
                    params.put("pay_type", "3");
                    break;
                case QUICK_BANK:
                    params.put("pay_type", "4");
                    break;
                default:
                    params.put("pay_type", "-1");
                    break;
            }
            List<String> tradeNoList = data.getStringArrayListExtra("key_tradeNo_list");
            // Joins trade numbers with commas and drops the trailing one: ["A", "B"] gives "A,B",
            // and an empty list gives "".
            StringBuilder sb = new StringBuilder();
            for (String tradeNo : tradeNoList) {
                sb.append(tradeNo);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            params.put("trade_id_list", sb.toString());
            params.put("user_id", data.getStringExtra("key_account_id"));
            MobDiliAgent.onEvent(BaseApplication.getAppContext(), "goods_pay_event", params);
        }
    }

    /**
     * 获取订单签名，签名后回调listener
     * @param context 上下文context
     * @param intent 包含支付参数的intent
     * @param listener 异步获取签名后的回调
     */
    private static void signPayment(Context context, Intent intent, PaymentResultListener listener) {
        // Signing without a failure listener, so an error only shows a toast.
        signPayment(context, intent, listener, null);
    }

    /**
     * Every extra is sent as text via String.valueOf: a boolean becomes "true", a trade-number
     * list becomes its toString such as "[A, B]", and a null extra becomes "null". The same intent
     * object goes to the callback, which adds the signature to it.
     */
    private static void signPayment(Context context, Intent intent, PaymentResultListener listener, OnPayListener failureListener) {
        // The callback dismisses this dialog on both success and error, if it is showing.
        LightProgressDialog progressDialog = LightProgressDialog.create(context);
        PaymentSignReq req = new PaymentSignReq();
        Map<String, String> param = new HashMap<String, String>();
        Iterator<String> iterator = intent.getExtras().keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            param.put(key, String.valueOf(intent.getExtras().get(key)));
        }
        req.setParam(param);
        ApiClient.postJson(context, "/mobsiteApp/payment/sign.do", req,
                           new PaymentSignCallback(PaymentBaseResp.class, progressDialog, intent, listener, context, failureListener));
    }

    /**
     * 订单支付(单个)
     *
     * @param context  上下文
     * @param listener 签名后的回调
     * @param order    订单
     */
    public static void payOrder(final Context context, PaymentResultListener listener, Order order) {
        // A single order goes through the combined flow as a one-element list.
        ArrayList<Order> orders = new ArrayList<Order>();
        orders.add(order);
        payOrders(context, listener, orders);
    }

    /**
     * 支付(单次交易)
     *
     * @param context  上下文
     * @param listener 签名后的回调
     * @param money    交易金额
     * @param tradeNo  交易ID
     */
    public static void startPayment(final Context context, final PaymentResultListener listener, String money, String tradeNo) {
        // This flow targets ConfirmReceiptActivity with its own extra keys (LoginToken, amount,
        // tradeNo), unlike the key_-prefixed extras of the WXPayEntryActivity flows, so the two
        // intents are not interchangeable. Starting the signed intent is left to the listener.
        Intent intent = new Intent();
        intent.setClass(context, ConfirmReceiptActivity.class);

        // 账号登录信息
        Bundle bundle = new Bundle();
        String LoginToken = PrefsUtil.getString("unity_login_token");
        String accountId = PrefsUtil.getString("user_id");
        String accountName = PrefsUtil.getString("user_mobile");
        bundle.putString("LoginToken", LoginToken);
        bundle.putString("accountId", accountId);
        bundle.putString("accountName", accountName);
        bundle.putString("amount", money);
        bundle.putString("tradeNo", tradeNo);
        bundle.putString("partnerId", "YOUR_PARTNER_ID");
        intent.putExtras(bundle);

        // No failure listener is passed here, so a signing error only shows a toast.
        signPayment(context, intent, listener);
    }

    /**
     * 合并支付：签名后直接打开支付界面，结果以请求码1002回到activity的onActivityResult
     *
     * @param activity 发起支付的界面
     * @param listener 签名失败时的回调
     * @param amount   总金额
     * @param tradeNos 交易id列表
     */
    public static void startPayment(final Activity activity, OnPayListener listener, String amount, ArrayList<String> tradeNos) {
        // Builds the same extras as payTrades, with balance payment allowed, but starts the signed
        // intent itself with request code 1002 and reports a signing failure to listener.
        String accountId = PrefsUtil.getString("user_id");
        String nameSpace = activity.getPackageName();
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(nameSpace, nameSpace + ".wxapi." + "WXPayEntryActivity"));
        intent.putExtra("key_pay_amount", amount);
        intent.putExtra("key_account_id", accountId);
        intent.putExtra("key_login_token", PrefsUtil.getString("unity_login_token"));
        intent.putStringArrayListExtra("key_tradeNo_list", tradeNos);
        intent.putExtra("key_account_name", PrefsUtil.getString("user_mobile"));
        intent.putExtra("key_app_id", "YOUR_WECHAT_APP_ID");
        intent.putExtra("partnerId", "YOUR_PARTNER_ID");
        intent.putExtra("key_balance_allowed", true);
        signPayment(activity, intent, new PaymentResultListener() {
            @Override
            public void onResult(Intent signed) {
                activity.startActivityForResult(signed, 1002);
            }
        }, listener);
    }

    /**
     * 合并支付
     *
     * @param context  上下文
     * @param listener 签名后的回调
     * @param amount   总金额
     * @param tradeNos 交易id列表
     */
    public static void payTrades(Context context, PaymentResultListener listener, String amount, ArrayList<String> tradeNos) {
        // Reads the account id, mobile and login token from PrefsUtil, and passes true so balance
        // payment is allowed.
        startWeChatPay(context, listener, amount, tradeNos, PrefsUtil.getString("user_id"), PrefsUtil.getString("user_mobile"), PrefsUtil.getString("unity_login_token"), "YOUR_WECHAT_APP_ID", true);
    }

    /**
     * @param context       上下文
     * @param listener      签名后的回调
     * @param amount        支付总金额
     * @param tradeNos      交易id列表
     * @param accountId     账号id
     * @param accountName   账户名称
     * @param unityToken    登录token
     * @param appId         微信支付appid
     * @param balanceAllowd 是否允许选择余额支付
     */
    public static void startWeChatPay(Context context, PaymentResultListener listener, String amount, ArrayList<String> tradeNos, String accountId, String accountName, String unityToken, String appId, boolean balanceAllowd) {
        String nameSpace = context.getPackageName();
        // The class name is derived from the package: package a.b gives
        // a.b.wxapi.WXPayEntryActivity.
        ComponentName component = new ComponentName(nameSpace, nameSpace + ".wxapi." + "WXPayEntryActivity");
        Intent intent = new Intent();
        intent.setComponent(component);
        intent.putExtra("key_pay_amount", amount);
        intent.putExtra("key_account_id", accountId);
        intent.putExtra("key_login_token", unityToken);
        intent.putStringArrayListExtra("key_tradeNo_list", tradeNos);
        intent.putExtra("key_account_name", accountName);
        intent.putExtra("key_app_id", appId);
        intent.putExtra("partnerId", "YOUR_PARTNER_ID");
        intent.putExtra("key_balance_allowed", balanceAllowd);
        signPayment(context, intent, listener);
    }

    /**
     * 合并支付
     *
     * @param context  上下文
     * @param listener 签名后的回调
     * @param orders   订单列表
     */
    private static void payOrders(final Context context, PaymentResultListener listener, ArrayList<Order> orders) {
        // Sums the real pay amounts in a long and keeps the pay numbers in order: amounts 1500 and
        // 250 give "1750", sent as one combined payment.
        long payAmount = 0;
        ArrayList<String> tradeNos = new ArrayList<String>();
        for (Order order : orders) {
            payAmount += order.getRealPayAmount();
            tradeNos.add(String.valueOf(order.getPayNo()));
        }
        payTrades(context, listener, String.valueOf(payAmount), tradeNos);
    }

    /**
     * 按订单实付金额支付(单次交易)
     *
     * @param context  上下文
     * @param listener 签名后的回调
     * @param order    订单
     */
    public static void payOrderByRealAmount(final Context context, PaymentResultListener listener, Order order) {
        // Unlike payOrder, a single order goes to the ConfirmReceiptActivity flow, with the amount
        // given as the text of its real pay amount.
        startPayment(context, listener, String.valueOf(order.getRealPayAmount()), order.getPayNo());
    }
}
