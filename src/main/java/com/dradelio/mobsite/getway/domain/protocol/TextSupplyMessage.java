package com.dradelio.mobsite.getway.domain.protocol;

/**
 * Title: TextSupplyMessage<br>
 * Description: 供求信息文本供应模板<br>
 */
public class TextSupplyMessage extends SupplyMessage {
    /** 产品所在地id */
    private Long locationId;

    /** 产品所在地名称 */
    private String locationName;

    /** 最小起订量 */
    private Long minNum;

    /** 提货地址,可选 */
    private Long packupAddrCode;

    /**
     * 价格 参考product的价格
     */
    private Long price;

    /** 产自地名称id */
    private Long producingArea;

    /** 产自地名称 */
    private String producingAreaName;

    /** 单位 参考product的单位 */
    private Long saleUnit;

    /** 销售单位名称 */
    private String saleUnitName;

    /**
     * 供货数量 参考product的库存
     */
    private Long stockNum;

    /**
     * @return the locationId
     */
    public Long getLocationId() {
        // locationId and locationName, producingArea and producingAreaName, and saleUnit and
        // saleUnitName are pairs set separately; nothing keeps a name matching its id.
        return this.locationId;
    }

    /**
     * @return the locationName
     */
    public String getLocationName() {
        return this.locationName;
    }

    /**
     * @return the minNum
     */
    public Long getMinNum() {
        // minNum and stockNum are unchecked Longs; nothing ensures minNum is at most stockNum, or
        // that either is positive.
        return this.minNum;
    }

    /**
     * @return the packupAddrCode
     */
    public Long getPackupAddrCode() {
        // packupAddrCode may stay null; no other field depends on it being set.
        return this.packupAddrCode;
    }

    /**
     * @return the price
     */
    public Long getPrice() {
        // price is a Long with no unit or scale stated in this class.
        return this.price;
    }

    /**
     * @return the producingArea
     */
    public Long getProducingArea() {
        // producingArea here is a Long id, whereas ProductIntroduction has a String field of the
        // same name holding a display name.
        return this.producingArea;
    }

    /**
     * @return the producingAreaName
     */
    public String getProducingAreaName() {
        return this.producingAreaName;
    }

    /**
     * @return the saleUnit
     */
    public Long getSaleUnit() {
        return this.saleUnit;
    }

    /**
     * @return the saleUnitName
     */
    public String getSaleUnitName() {
        return this.saleUnitName;
    }

    /**
     * @return the stockNum
     */
    public Long getStockNum() {
        return this.stockNum;
    }

    /**
     * @param locationId
     *            the locationId to set
     */
    public void setLocationId(final Long locationId) {
        this.locationId = locationId;
    }

    /**
     * @param locationName
     *            the locationName to set
     */
    public void setLocationName(final String locationName) {
        this.locationName = locationName;
    }

    /**
     * @param minNum
     *            the minNum to set
     */
    public void setMinNum(final Long minNum) {
        this.minNum = minNum;
    }

    /**
     * @param packupAddrCode
     *            the packupAddrCode to set
     */
    public void setPackupAddrCode(final Long packupAddrCode) {
        this.packupAddrCode = packupAddrCode;
    }

    /**
     * @param price
     *            the price to set
     */
    public void setPrice(final Long price) {
        this.price = price;
    }

    /**
     * @param producingArea
     *            the producingArea to set
     */
    public void setProducingArea(final Long producingArea) {
        this.producingArea = producingArea;
    }

    /**
     * @param producingAreaName
     *            the producingAreaName to set
     */
    public void setProducingAreaName(final String producingAreaName) {
        this.producingAreaName = producingAreaName;
    }

    /**
     * @param saleUnit
     *            the saleUnit to set
     */
    public void setSaleUnit(final Long saleUnit) {
        this.saleUnit = saleUnit;
    }

    /**
     * @param saleUnitName
     *            the saleUnitName to set
     */
    public void setSaleUnitName(final String saleUnitName) {
        this.saleUnitName = saleUnitName;
    }

    /**
     * @param stockNum
     *            the stockNum to set
     */
    public void setStockNum(final Long stockNum) {
        this.stockNum = stockNum;
    }
}
