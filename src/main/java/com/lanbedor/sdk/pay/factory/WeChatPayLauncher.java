/*
 * Sends a WeChat payment request built from a server-issued order and reports the outcome as a
 * bit-flag code. Checks run in a fixed order: app installed, supported API level, app
 * registration, then the send itself. The first check that fails returns its flag ORed with
 * FLAG_ERROR, and success returns RESULT_OK (0). buildPayRequest copies the order fields into a
 * PayReq and throws IllegalArgumentException if any of them is empty.
 */
package com.lanbedor.sdk.pay.factory;

import android.content.Context;

import com.lanbedor.sdk.common.util.StringUtils;
import com.lanbedor.sdk.pay.model.ThirdPaymentOrderObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付账户启动器
 *
 */
public final class WeChatPayLauncher {
    public static int RESULT_OK = 0;

    public static int FLAG_ERROR = 1;
    /**
     * Each failure flag has its own bit (16, 256, 4096 and 268435456). For example, a result of
     * 257 means not installed plus FLAG_ERROR, and the cause can be tested with a bitwise AND.
     */
    public static int FLAG_ERROR_VERSION = FLAG_ERROR << 4;
    public static int FLAG_ERROR_NOT_INSTALLED = FLAG_ERROR_VERSION << 4;
    public static int FLAG_ERROR_REGISTER = FLAG_ERROR_NOT_INSTALLED << 4;
    public static int FLAG_ERROR_SEND = FLAG_ERROR_REGISTER << 16;

    public synchronized static int sendWeChatPay(Context context, ThirdPaymentOrderObject order) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, order.appid);
        if (!api.isWXAppInstalled()) {
            return FLAG_ERROR_NOT_INSTALLED | FLAG_ERROR;
        }
        // When the installed app's supported API level is below this threshold, the result is 16 |
        // 1 = 17.
        if (api.getWXAppSupportAPI() < 570425345) {
            return FLAG_ERROR_VERSION | FLAG_ERROR;
        }
        if (!api.registerApp(order.appid)) {
            return FLAG_ERROR_REGISTER | FLAG_ERROR;
        }
        if (order == null) {
            throw new IllegalArgumentException("Some argument are empty while creating pay request");
        }
        // An empty order field makes buildPayRequest throw here instead of returning a flag.
        if (!api.sendReq(buildPayRequest(order.appid, order.partnerid, order.prepayid, order.noncestr, order.timestamp, order.packages, order.sign))) {
            return FLAG_ERROR_SEND | FLAG_ERROR;
        }
        return RESULT_OK;
    }

    private synchronized static PayReq buildPayRequest(
            String appId,
            String partnerId,
            String prepayId,
            String nonceStr,
            String timeStamp,
            String packageValue,
            String sign) {
        if (StringUtils.isEmpty(appId) ||
                StringUtils.isEmpty(partnerId) ||
                StringUtils.isEmpty(prepayId) ||
                StringUtils.isEmpty(nonceStr) ||
                StringUtils.isEmpty(timeStamp) ||
                StringUtils.isEmpty(packageValue) ||
                StringUtils.isEmpty(sign)
                )
            throw new IllegalArgumentException("Some argument are empty while creating pay request");
        PayReq req = new PayReq();
        req.appId = appId;
        req.prepayId = prepayId;
        req.partnerId = partnerId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        req.sign = sign;
        if (!StringUtils.isEmpty(null)) {
            req.extData = null;
        }
        return req;
    }
}
