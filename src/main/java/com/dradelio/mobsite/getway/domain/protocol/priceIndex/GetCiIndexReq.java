/*
 * Adds a market and an update date, both Strings, to BaseReq. The date is free text with no format
 * check here.
 */
package com.dradelio.mobsite.getway.domain.protocol.priceIndex;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetCiIndexReq extends BaseReq {
    private String market;
    private String updateDate;

    public String getMarket() {
        return market;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
