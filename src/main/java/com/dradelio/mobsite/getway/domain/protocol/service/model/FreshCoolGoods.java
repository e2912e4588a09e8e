/*
 * Carries the goods details of a pre-cooling service: a start time, an end time, a quantity and
 * its unit. Each is a nullable field with a plain getter and setter. No parsing is done, and no
 * check is made between them.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class FreshCoolGoods extends BaseServiceGoods {
    // 预冷结束时间
    private String endTime;
    // 预冷开始时间
    private String startTime;
    // 申请数量
    private Long totalNum;
    // 单位
    private String unit;

    /**
     * The times are kept as Strings, so nothing stops endTime from falling before startTime.
     */
    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
