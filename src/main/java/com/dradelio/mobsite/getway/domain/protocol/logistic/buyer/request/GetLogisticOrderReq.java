package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 买家物流订单列表请求消息
 */
public class GetLogisticOrderReq extends BaseListReq {

    private Byte orderStatus;

    public Byte getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Byte orderStatus) {
        this.orderStatus = orderStatus;
    }
}
