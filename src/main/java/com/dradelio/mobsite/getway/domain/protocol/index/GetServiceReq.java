/*
 * Requests customer service details for a market, overriding BaseReq's getMarketId so that it
 * reads the market id held in this class.
 */
package com.dradelio.mobsite.getway.domain.protocol.index;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 获取客服信息
 */
public class GetServiceReq extends BaseReq {
    private Long marketId;

    @Override
    public Long getMarketId() {
        return marketId;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
    }

}
