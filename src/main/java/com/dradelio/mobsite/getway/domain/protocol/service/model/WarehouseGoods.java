/*
 * Carries the goods details of a warehousing service: an amount, its unit, and start and end
 * dates. All are nullable and stored as given by plain setters.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class WarehouseGoods extends BaseServiceGoods {
    // 数量
    private Long amount;
    // 数量单位
    private String amountUnit;
    // 仓储结束日期
    private String endTime;
    // 仓储开始日期
    private String startTime;

    /**
     * amount is a Long paired with amountUnit, and no unit is implied when amountUnit is null.
     */
    public Long getAmount() {
        return amount;
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Dates stay as Strings, so their format and their order are not checked.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
