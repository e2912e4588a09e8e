/*
 * Holds one option value of a SellerAttribute: a long id, a name, and three int fields for status,
 * sort and show, each 0 until set. Unlike SattributeValue, it has no selection marker.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

/**
 * 商品属性对应的属性值实体类
 */
public class SellerAttributeValue {

    /**
     * Primitive long, so an unset id reads as 0 rather than null.
     */
    private long attValueId;

    private String attValueName;

    private int status;

    private int sort;

    private int show;

    public long getAttValueId() {
        return attValueId;
    }

    public void setAttValueId(long attValueId) {
        this.attValueId = attValueId;
    }

    public String getAttValueName() {
        return attValueName;
    }

    public void setAttValueName(String attValueName) {
        this.attValueName = attValueName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
