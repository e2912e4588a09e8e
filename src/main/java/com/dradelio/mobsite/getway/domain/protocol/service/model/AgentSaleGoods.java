/*
 * Carries the goods details of a sell-on-behalf service: category, market, origin, pictures,
 * quantity and unit price. It extends BaseServiceGoods but redeclares categoryId and overrides
 * that field's accessors. Every other member is a plain getter or setter over a nullable field,
 * with no defaults and no checks. Quantity and price each have their own unit field.
 */
package com.dradelio.mobsite.getway.domain.protocol.service.model;

import java.util.List;

public class AgentSaleGoods extends BaseServiceGoods {
    // 商品分类ID
    private Long categoryId;
    // 商品分类名称
    private String categoryName;
    // 所属市场
    private String market;

    /**
     * Numeric id kept next to the market text; each setter writes only its own field, so the two
     * can disagree.
     */
    private Long marketId;
    // 产地
    private String origin;

    /**
     * Holds the origin ids, set apart from the origin text, with no link enforced between them.
     */
    private Long originCityId;

    private Long originCountryId;
    // 图片地址
    private List<String> pictures;
    // 单价价格单位
    private String priceUnit;
    // 数量
    private Long saleNum;
    // 单价
    private Long salePrice;
    // 单位
    private String unit;

    /**
     * Overrides the base getter to read this class's own private categoryId, not the base field. A
     * call through a BaseServiceGoods reference to an AgentSaleGoods therefore returns this field,
     * and the base copy stays null unless set through super.
     */
    @Override
    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getMarket() {
        return market;
    }

    public Long getMarketId() {
        return marketId;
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

    /**
     * Returns the same list reference that setPictures stored, with no copy, so a caller's changes
     * to it show through this object; it is null if never set.
     */
    public List<String> getPictures() {
        return pictures;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    /**
     * saleNum is paired with unit, while salePrice is paired with priceUnit, so the two units are
     * independent values.
     */
    public Long getSaleNum() {
        return saleNum;
    }

    public Long getSalePrice() {
        return salePrice;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * Writes this class's own categoryId and must stay paired with the getter override. Dropping
     * only one of them would send reads and writes to two different fields.
     */
    @Override
    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setMarketId(Long marketId) {
        this.marketId = marketId;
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

    /**
     * Stores the list reference as given; null and empty lists are both accepted.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public void setSaleNum(Long saleNum) {
        this.saleNum = saleNum;
    }

    public void setSalePrice(Long salePrice) {
        this.salePrice = salePrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
