/*
 * Request body for searching markets by name: it carries a list of city IDs and a partial market
 * name, both plain mutable fields with no defaults. Either may be null when the caller leaves it
 * unset.
 */
package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * 【根据集市名称搜索集市】接口域
 * 
 *
 */
public class GetMarketsByNameReq extends BaseReq{
    private List<Long> cityIds; // cityId的集合
    
    private String marketName; // 模糊查询的集市名称

    public List<Long> getCityIds() {
        return cityIds;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setCityIds(List<Long> cityIds) {
        this.cityIds = cityIds;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }
}
