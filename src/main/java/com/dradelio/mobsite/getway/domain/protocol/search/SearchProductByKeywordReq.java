/*
 * Extends BaseListReq with the filters for a keyword product search. Each filter is an independent
 * boxed field that is null until set, so a caller sets only the filters it needs. This class does
 * not combine, check or default any of them; it only stores and returns them as given.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 按关键字搜索商品请求消息: keyword, category, index type (market/place) and its id, price and wholesale filters, shop source and sort.
 */
public class SearchProductByKeywordReq extends BaseListReq {

    /**
     * Search text, stored as given, so it may be null or empty.
     */
    private String keyword;

    /**
     * An Integer, while productionId, indexTypeId, marketCityId and shopSource are Longs, so a
     * caller must pass the matching boxed type.
     */
    private Integer categoryId;

    private Long productionId;

    /**
     * Chooses what indexTypeId refers to; the class description names market or place.
     */
    private Integer indexType;

    /**
     * Read together with indexType.
     */
    private Long indexTypeId;

    private Long marketCityId;

    /**
     * Lower bound of the price filter. It is not compared with maxPrice, so minPrice 500 with
     * maxPrice 100 is stored unchanged.
     */
    private Integer minPrice;

    /**
     * Upper bound of the price filter, held as an Integer like minPrice.
     */
    private Integer maxPrice;

    /**
     * Minimum wholesale filter. Unlike price, it has no upper bound.
     */
    private Integer minWholesale;

    /**
     * Shop source filter, held as a Long.
     */
    private Long shopSource;

    /**
     * Name of the field to sort by, as a String.
     */
    private String sortField;

    /**
     * Paired with sortField. It is kept as an Integer whose values are not defined here.
     */
    private Integer sortType;

    /**
     * A separate Integer from sortType; the two are set independently.
     */
    private Integer topOrderType;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getIndexType() {
        return indexType;
    }

    public Long getIndexTypeId() {
        return indexTypeId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getMarketCityId() {
        return marketCityId;
    }

    public Integer getMaxPrice() {
        return maxPrice;
    }

    public Integer getMinPrice() {
        return minPrice;
    }

    public Integer getMinWholesale() {
        return minWholesale;
    }

    public Long getProductionId() {
        return productionId;
    }

    public Long getShopSource() {
        return shopSource;
    }

    public String getSortField() {
        return sortField;
    }

    public Integer getSortType() {
        return sortType;
    }

    public Integer getTopOrderType() {
        return topOrderType;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setIndexType(Integer indexType) {
        this.indexType = indexType;
    }

    public void setIndexTypeId(Long indexTypeId) {
        this.indexTypeId = indexTypeId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMarketCityId(Long marketCityId) {
        this.marketCityId = marketCityId;
    }

    public void setMaxPrice(Integer maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(Integer minPrice) {
        this.minPrice = minPrice;
    }

    public void setMinWholesale(Integer minWholesale) {
        this.minWholesale = minWholesale;
    }

    public void setProductionId(Long productionId) {
        this.productionId = productionId;
    }

    public void setShopSource(Long shopSource) {
        this.shopSource = shopSource;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

    public void setTopOrderType(Integer topOrderType) {
        this.topOrderType = topOrderType;
    }
}
