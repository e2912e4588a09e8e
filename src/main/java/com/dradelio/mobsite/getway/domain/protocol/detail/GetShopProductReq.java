/*
 * Requests a page of a shop's products, inheriting list paging from BaseListReq and adding the
 * shop id plus a sort field and a sort type.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

/**
 * 获取店铺详情-商品列表请求请求消息
 */
public class GetShopProductReq extends BaseListReq {

    /**
     * Deprecated int codes 1 to 4 for newest, ascending price, descending price and sales; this
     * class itself stores sorting only in sortField and sortType.
     */
    @Deprecated
    public static final int ORDER_TYPE_NEW = 1;
    @Deprecated
    public static final int ORDER_TYPE_PRICE_ASC = 2;
    @Deprecated
    public static final int ORDER_TYPE_PRICE_DESC = 3;
    @Deprecated
    public static final int ORDER_TYPE_SALES = 4;

    private Long id;
    private String sortField;
    private Integer sortType;

    public Long getId() {
        return id;
    }

    public String getSortField() {
        return sortField;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }

}
