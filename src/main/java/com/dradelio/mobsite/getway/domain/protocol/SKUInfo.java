package com.dradelio.mobsite.getway.domain.protocol;

import java.util.List;

/**
 * encodeSku, decodeSku and sku are set separately; nothing here keeps the string forms consistent
 * with the list of attribute ids.
 */
public class SKUInfo {
    /** 编码的sku属性 */
    private String encodeSku;

    /** 解码的sku属性 */
    private String decodeSku;

    /** sku对应属性ID列表 */
    private List<Long> sku;

    /** 最小批发数量 */
    private Integer minWholesale;

    /**
     * 商品【价格】
     */
    private Long price;

    /** 状态 */
    private Integer status;

    /** 商品【库存】 */
    private Integer stockNum;

    /**
     * 版本号
     */
    private Integer version;

    /**
     * @return the decodeSku
     */
    public String getDecodeSku() {
        return decodeSku;
    }

    /**
     * @return the encodeSku
     */
    public String getEncodeSku() {
        return encodeSku;
    }

    /**
     * @return the minWholesale
     */
    public Integer getMinWholesale() {
        return minWholesale;
    }

    /**
     * @return the price
     */
    public Long getPrice() {
        return price;
    }

    /**
     * @return the sku
     */
    public List<Long> getSku() {
        // Returns the stored list itself, not a copy; it may be null or empty.
        return sku;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @return the stockNum
     */
    public Integer getStockNum() {
        // stockNum and minWholesale are unchecked Integers; nothing ensures stockNum is at least
        // minWholesale, or that either is positive.
        return stockNum;
    }

    /**
     * @return the version
     */
    public Integer getVersion() {
        // version is stored as given; this class never increments or compares it, so any check on
        // it is done by the caller.
        return version;
    }

    /**
     * @param decodeSku the decodeSku to set
     */
    public void setDecodeSku(String decodeSku) {
        this.decodeSku = decodeSku;
    }

    /**
     * @param encodeSku the encodeSku to set
     */
    public void setEncodeSku(String encodeSku) {
        this.encodeSku = encodeSku;
    }

    /**
     * @param minWholesale the minWholesale to set
     */
    public void setMinWholesale(Integer minWholesale) {
        this.minWholesale = minWholesale;
    }

    /**
     * @param price the price to set
     */
    public void setPrice(Long price) {
        this.price = price;
    }

    /**
     * @param sku the sku to set
     */
    public void setSku(List<Long> sku) {
        this.sku = sku;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @param stockNum the stockNum to set
     */
    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * @param version the version to set
     */
    public void setVersion(Integer version) {
        this.version = version;
    }

}
