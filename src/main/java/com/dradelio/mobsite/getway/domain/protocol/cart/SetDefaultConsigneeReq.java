package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 设为默认收货地址请求消息
 */
public class SetDefaultConsigneeReq extends BaseReq {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
