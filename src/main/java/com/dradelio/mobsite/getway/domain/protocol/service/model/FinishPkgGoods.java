/*
 * Carries the goods details of a packaging service: expected arrival and finish times, the
 * quantity to package, the package type, a total quantity and a unit. All values are nullable and
 * stored as given by plain setters. The times are Strings with no parsing or ordering check.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

public class FinishPkgGoods extends BaseServiceGoods {
    // 期望到货时间
    private String arriveTime;
    // 期望完成包装时间
    private String finishTime;
    // 需包装货品数量
    private Long packageNum;
    // 包装类型
    private String packageType;
    // 数量
    private Long totalNum;
    // 单位
    private String unit;

    public String getArriveTime() {
        return arriveTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    /**
     * packageNum and totalNum are two separate counts, and neither is derived from or checked
     * against the other.
     */
    public Long getPackageNum() {
        return packageNum;
    }

    public String getPackageType() {
        return packageType;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    /**
     * This is the only unit field, and nothing here says whether it applies to packageNum,
     * totalNum or both.
     */
    public String getUnit() {
        return unit;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setPackageNum(Long packageNum) {
        this.packageNum = packageNum;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
