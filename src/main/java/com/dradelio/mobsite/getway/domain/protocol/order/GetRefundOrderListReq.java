/*
 * Adds a queryType to the fields of BaseListReq for listing refund orders. It is a boxed Integer,
 * so it is null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 退款订单列表请求消息
 */
public class GetRefundOrderListReq extends BaseListReq {

    private Integer queryType;

    public Integer getQueryType() {
        return queryType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }
}
