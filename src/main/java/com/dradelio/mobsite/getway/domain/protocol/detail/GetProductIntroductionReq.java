/*
 * Asks for a product's introduction by its numeric id, extending BaseReq; marketFullName can still
 * be read and written but is marked deprecated.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 获取商品详情-商品简介请求请求消息
 */
public class GetProductIntroductionReq extends BaseReq {
    /**
     * Long, so an unset id is null rather than 0.
     */
    private Long id;
    @Deprecated
    private String marketFullName;

    public Long getId() {
        return id;
    }

    public String getMarketFullName() {
        return marketFullName;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarketFullName(String marketFullName) {
        this.marketFullName = marketFullName;
    }

}
