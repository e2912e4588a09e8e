/*
 * A price index query that adds a category, a market and a date range flag to BaseReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.priceIndex;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class GetPriceIndexReq extends BaseReq {
    public final static int DATE_FLAG_WEEK = 1; //一周
    public final static int DATE_FLAG_MONTH = 2; //一月
    public final static int DATE_FLAG_SEASON = 3; //一季度

    private String category;
    /**
     * Expected to be DATE_FLAG_WEEK (1), DATE_FLAG_MONTH (2) or DATE_FLAG_SEASON (3), for a week,
     * month or quarter. The setter accepts any Integer, and null means unset.
     */
    private Integer dateFlag;
    private String market;

    public String getCategory() {
        return category;
    }

    public Integer getDateFlag() {
        return dateFlag;
    }

    public String getMarket() {
        return market;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDateFlag(Integer dateFlag) {
        this.dateFlag = dateFlag;
    }

    public void setMarket(String market) {
        this.market = market;
    }
}
