/*
 * Holds one logistics order id for buyer requests that act on a single order by id. The id stays
 * null until setId is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 按订单id操作物流订单的通用请求消息
 */
public class LogisticsCommonReq extends BaseReq {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
