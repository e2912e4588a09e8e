/*
 * Request for shop details carrying both a domain string and a shop id. Neither is required by
 * this class, and both may be set at once.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetShopDetailsReq extends BaseReq {

    private String domain;

    private Long shopId;

    public String getDomain() {
        return domain;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
