/*
 * Carries the id of the parent category whose child categories are requested.
 */
package com.dradelio.mobsite.getway.domain.protocol.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商品分类请求消息: the parent category id.
 */
public class GetCategorysReq extends BaseReq {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
