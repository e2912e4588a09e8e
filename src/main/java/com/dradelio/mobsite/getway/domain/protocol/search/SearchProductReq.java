/*
 * Product search request extending BaseListReq with filters and sort settings. The filters cover
 * category, market city, production, price bounds, minimum wholesale, sale types, shop source, an
 * index type and id, and free-form key/value parameters. The int constants name values for sale
 * type, sort direction and index type, but nothing in this class maps them onto the fields. The
 * setters accept any value.
 */
package com.dradelio.mobsite.getway.domain.protocol.search;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

import java.util.List;
import java.util.Map;

public class SearchProductReq extends BaseListReq {
    /**
     * Sale type codes are single ints, while saleType is a List<Integer>, so one request can hold
     * several codes at once, for example [10, 20].
     */
    public static final int SALE_TYPE_ALL = 0;
    public static final int SALE_TYPE_DILI = 10;
    public static final int SALE_TYPE_PROXY_SALE = 20;
    public static final int SALE_TYPE_THIRD_PARTY = 30;
    /**
     * Sort direction codes. sortType is an Integer, so besides 0 and 1 it is null when never set.
     */
    public static final int SORT_TYPE__ASC = 0;
    public static final int SORT_TYPE__DESC = 1;
    /**
     * Index type codes. indexType is a primitive int, so an instance whose setIndexType is never
     * called reports 0, which matches neither 1 nor 2.
     */
    public static final int INDEXTYPE_SHOPMARKET = 1;
    public static final int INDEXTYPE_LOCALITY = 2;
    private Integer categoryId;
    private Long marketCityId;
    private Long productionId;
    /**
     * Nothing here checks that minPrice does not exceed maxPrice, so a request with minPrice 50
     * and maxPrice 20 is held exactly as given.
     */
    private Integer minPrice;
    private Integer maxPrice;
    private Integer minWholesale;
    private List<Integer> saleType;
    private Long shopSource;
    private int indexType;
    private Long indexTypeId;
    /**
     * searchParam is stored and returned as the same Map reference, so entries a caller adds after
     * setSearchParam show up in this request.
     */
    private Map<String, String> searchParam;
    private String sortField;
    private Integer sortType;

    public Integer getCategoryId() {
        return categoryId;
    }

    public int getIndexType() {
        return indexType;
    }

    public Long getIndexTypeId() {
        return indexTypeId;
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

    public List<Integer> getSaleType() {
        return saleType;
    }

    public Map<String, String> getSearchParam() {
        return searchParam;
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

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setIndexType(int indexType) {
        this.indexType = indexType;
    }

    public void setIndexTypeId(Long indexTypeId) {
        this.indexTypeId = indexTypeId;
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

    public void setSaleType(List<Integer> saleType) {
        this.saleType = saleType;
    }

    public void setSearchParam(Map<String, String> searchParam) {
        this.searchParam = searchParam;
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
}
