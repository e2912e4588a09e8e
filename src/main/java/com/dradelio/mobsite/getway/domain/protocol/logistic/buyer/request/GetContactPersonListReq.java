package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 常用联系人列表请求消息
 */
public class GetContactPersonListReq extends BaseListReq {

    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
