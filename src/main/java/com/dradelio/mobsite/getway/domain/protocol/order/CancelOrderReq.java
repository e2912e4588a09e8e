/*
 * Carries the order to cancel and the reason given. The reason is free text, and neither field is
 * checked.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 取消订单请求消息
 */
public class CancelOrderReq extends BaseReq {

    private Long orderId;

    private String reason;

    public Long getOrderId() {
        return orderId;
    }

    public String getReason() {
        return reason;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
