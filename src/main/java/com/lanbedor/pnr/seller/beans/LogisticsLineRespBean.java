/*
 * Reply describing one shipping line between two places. Each place is given at three levels,
 * province, city and region, each with an id and a name. It also carries the owning shopId, a
 * lineTop value, and create and update times held as long numbers. The accessors store and return
 * fields unchanged, and toString prints every field.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

public class LogisticsLineRespBean extends BaseResponse {
    /**
     * The from and to sides mirror each other. Ids are int, names are String, and each is set
     * separately, so nothing checks that a name matches its id.
     */
    private int fromProvId;
    private String fromProvName;
    private int fromCityId;
    private String fromCityName;
    private int fromRegionId;
    private String fromRegionName;

    private int toProvId;
    private String toProvName;
    private int toCityId;
    private String toCityName;
    private int toRegionId;
    private String toRegionName;

    /**
     * Primitive fields read as 0 when never set, which looks the same as a real value of 0.
     */
    private long shopId;
    private int lineTop;

    /**
     * Both times are stored as raw long values; this class does no date conversion.
     */
    private long createDate;
    private long updateDate;

    public long getCreateDate() {
        return createDate;
    }

    public int getFromCityId() {
        return fromCityId;
    }

    public String getFromCityName() {
        return fromCityName;
    }

    public int getFromProvId() {
        return fromProvId;
    }

    public String getFromProvName() {
        return fromProvName;
    }

    public int getFromRegionId() {
        return fromRegionId;
    }

    public String getFromRegionName() {
        return fromRegionName;
    }

    public int getLineTop() {
        return lineTop;
    }

    public long getShopId() {
        return shopId;
    }

    public int getToCityId() {
        return toCityId;
    }

    public String getToCityName() {
        return toCityName;
    }

    public int getToProvId() {
        return toProvId;
    }

    public String getToProvName() {
        return toProvName;
    }

    public int getToRegionId() {
        return toRegionId;
    }

    public String getToRegionName() {
        return toRegionName;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFromCityId(int fromCityId) {
        this.fromCityId = fromCityId;
    }

    public void setFromCityName(String fromCityName) {
        this.fromCityName = fromCityName;
    }

    public void setFromProvId(int fromProvId) {
        this.fromProvId = fromProvId;
    }

    public void setFromProvName(String fromProvName) {
        this.fromProvName = fromProvName;
    }

    public void setFromRegionId(int fromRegionId) {
        this.fromRegionId = fromRegionId;
    }

    public void setFromRegionName(String fromRegionName) {
        this.fromRegionName = fromRegionName;
    }

    public void setLineTop(int lineTop) {
        this.lineTop = lineTop;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setToCityId(int toCityId) {
        this.toCityId = toCityId;
    }

    public void setToCityName(String toCityName) {
        this.toCityName = toCityName;
    }

    public void setToProvId(int toProvId) {
        this.toProvId = toProvId;
    }

    public void setToProvName(String toProvName) {
        this.toProvName = toProvName;
    }

    public void setToRegionId(int toRegionId) {
        this.toRegionId = toRegionId;
    }

    public void setToRegionName(String toRegionName) {
        this.toRegionName = toRegionName;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Prints all sixteen fields in declaration order, starting with the from side, such as
     * "LogisticsLineRespBean [fromProvId=1, fromProvName=...". A String field that was never set
     * prints as "null".
     */
    @Override
    public String toString() {
        return "LogisticsLineRespBean [fromProvId=" + fromProvId + ", fromProvName=" + fromProvName + ", fromCityId="
                + fromCityId + ", fromCityName=" + fromCityName + ", fromRegionId=" + fromRegionId + ", fromRegionName="
                + fromRegionName + ", toProvId=" + toProvId + ", toProvName=" + toProvName + ", toCityId=" + toCityId
                + ", toCityName=" + toCityName + ", toRegionId=" + toRegionId + ", toRegionName=" + toRegionName
                + ", shopId=" + shopId + ", lineTop=" + lineTop + ", createDate=" + createDate + ", updateDate="
                + updateDate + "]";
    }
    
}
