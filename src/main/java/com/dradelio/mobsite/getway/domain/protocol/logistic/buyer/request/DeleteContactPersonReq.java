package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 删除联系人请求消息
 */
public class DeleteContactPersonReq extends BaseReq {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
