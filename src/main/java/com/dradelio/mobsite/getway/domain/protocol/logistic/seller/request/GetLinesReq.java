/*
 * Adds a shopId to the fields of BaseListReq, for listing the lines of one shop.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

public class GetLinesReq extends BaseListReq {

    private Long shopId;

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
