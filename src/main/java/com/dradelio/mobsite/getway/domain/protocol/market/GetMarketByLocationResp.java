/*
 * Returns the single Market found for a location. It is null until setMarket is called.
 */
package com.dradelio.mobsite.getway.domain.protocol.market;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.Market;

/**
 * 按位置查市场返回消息
 */
public class GetMarketByLocationResp extends BaseResp {

    private Market market;

    public Market getMarket() {
        return market;
    }

    public void setMarket(Market market) {
        this.market = market;
    }
}
