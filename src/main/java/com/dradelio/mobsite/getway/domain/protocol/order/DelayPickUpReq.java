/*
 * Carries the id of the order whose pickup is to be delayed. It is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 延迟提货请求消息
 */
public class DelayPickUpReq extends BaseReq {

    private Long orderId;

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }
}
