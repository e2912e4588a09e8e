/*
 * Carries the parameters to be signed for a payment, as a map of String keys to String values. The
 * map is stored by reference.
 */
package com.dradelio.mobsite.getway.domain.protocol.payment;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.Map;

/**
 * 支付签名请求消息
 */
public class PaymentSignReq extends BaseReq {

    private Map<String, String> param;

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }
}
