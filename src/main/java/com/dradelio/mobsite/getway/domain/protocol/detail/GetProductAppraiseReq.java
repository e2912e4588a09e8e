package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 商品评价列表请求消息: the product id and the page.
 */
public class GetProductAppraiseReq extends BaseListReq {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
