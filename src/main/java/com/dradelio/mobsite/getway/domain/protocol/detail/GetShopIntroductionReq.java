package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商家介绍请求消息: the shop by id or by its domain.
 */
public class GetShopIntroductionReq extends BaseReq {

    private Long id;

    private String domain;

    public String getDomain() {
        return domain;
    }

    public Long getId() {
        return id;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
