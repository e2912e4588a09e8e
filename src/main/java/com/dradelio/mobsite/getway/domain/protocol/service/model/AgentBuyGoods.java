/*
 * Carries the goods details of a buy-on-behalf service on top of the shared goods fields it
 * inherits from BaseServiceGoods. Every field is a nullable wrapper or String with a plain getter
 * and setter. No value has a default, a range check or a format check, so the deadline is kept as
 * whatever String the caller supplied.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class AgentBuyGoods extends BaseServiceGoods {
    // 代购截止日期
    private String agentEndTime;
    // 代购数量
    private Long agentNum;

    /**
     * Free-text unit for agentNum; it is stored separately, so a count without a unit is possible.
     */
    private String agentNumUnit;
    // 最高采购单价
    private Long maxBuyPrice;
    // 产地
    private String origin;

    /**
     * The numeric city and country ids are set apart from the origin text, so nothing keeps them
     * in step with it.
     */
    private Long originCityId;

    private Long originCountryId;
    // 价格单位
    private String priceUnit;

    public String getAgentEndTime() {
        return agentEndTime;
    }

    public Long getAgentNum() {
        return agentNum;
    }

    public String getAgentNumUnit() {
        return agentNumUnit;
    }

    public Long getMaxBuyPrice() {
        return maxBuyPrice;
    }

    public String getOrigin() {
        return origin;
    }

    public Long getOriginCityId() {
        return originCityId;
    }

    public Long getOriginCountryId() {
        return originCountryId;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setAgentEndTime(String agentEndTime) {
        this.agentEndTime = agentEndTime;
    }

    public void setAgentNum(Long agentNum) {
        this.agentNum = agentNum;
    }

    public void setAgentNumUnit(String agentNumUnit) {
        this.agentNumUnit = agentNumUnit;
    }

    public void setMaxBuyPrice(Long maxBuyPrice) {
        this.maxBuyPrice = maxBuyPrice;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginCityId(Long originCityId) {
        this.originCityId = originCityId;
    }

    public void setOriginCountryId(Long originCountryId) {
        this.originCountryId = originCountryId;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }
}
