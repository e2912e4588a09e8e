/*
 * Carries a shop id, a free-text query condition, a page number and a separate id as nullable
 * request fields, all passed through without validation.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class VipUserQueryReq extends BaseReq {

    private Long shopId;

    private String queryCondition;

    /**
     * Page is a boxed Integer with no range check, so zero, negative or null values reach whatever
     * reads it.
     */
    private Integer page;

    private Long id;
    public Long getId() {
        return id;
    }

    public Integer getPage() {
        return page;
    }

    public String getQueryCondition() {
        return queryCondition;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setQueryCondition(String queryCondition) {
        this.queryCondition = queryCondition;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
