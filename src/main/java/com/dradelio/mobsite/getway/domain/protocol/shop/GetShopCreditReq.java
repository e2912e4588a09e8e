/*
 * Carries both a shopId and a sellerId for a shop credit request. Each is set on its own, and
 * nothing here requires either one.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 商家信用请求消息
 */
public class GetShopCreditReq extends BaseReq {

    private Long shopId;

    private Long sellerId;

    public Long getSellerId() {
        return sellerId;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
