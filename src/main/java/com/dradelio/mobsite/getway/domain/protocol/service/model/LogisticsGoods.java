/*
 * Carries the goods details of a delivery service: a delivery address, a quantity and its unit.
 * All three are nullable and stored exactly as given.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class LogisticsGoods extends BaseServiceGoods {
    // 配送地址
    private String distributionAddr;
    // 数量
    private Long totalNum;
    // 单位
    private String unit;

    /**
     * The address is free text with no format or emptiness check.
     */
    public String getDistributionAddr() {
        return distributionAddr;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setDistributionAddr(String distributionAddr) {
        this.distributionAddr = distributionAddr;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
