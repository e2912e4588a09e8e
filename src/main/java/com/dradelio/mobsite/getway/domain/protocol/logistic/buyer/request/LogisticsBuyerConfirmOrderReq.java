/*
 * Carries what a buyer sends to confirm one logistics order: the order id and the pay token. Both
 * stay null until their setters run, and neither setter checks its value.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 买家确认物流订单请求消息: the order and the pay token.
 */
public class LogisticsBuyerConfirmOrderReq extends BaseReq {

    /**
     * Id of the logistics order being confirmed.
     */
    private Long id;

    private String payToken;

    public Long getId() {
        return id;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPayToken(String payToken) {
        this.payToken = payToken;
    }
}
