/*
 * Deprecated response holding a shop's profile as seven independent text fields (company type,
 * product category, remark, address, area, type and turnover) layered on BaseResp. Each field is a
 * String, so numeric-looking data such as turnover is carried as text, and no parsing or
 * validation happens here. Getters and setters only store and return references, with null meaning
 * not set.
 */
package com.dradelio.mobsite.getway.domain.protocol.detail;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 获取店铺详情-店铺资料请求响应消息
 */
@Deprecated
public class GetShopDetailResp extends BaseResp {
    private String companyType;
    private String productCategory;
    private String shopRemark;
    private String specialiseAddr;
    private String specialiseArea;
    private String specialiseType;
    /**
     * Turnover is kept as free text, so any unit or formatting is whatever the setter received.
     */
    private String turnover;

    public String getCompanyType() {
        return companyType;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public String getShopRemark() {
        return shopRemark;
    }

    public String getSpecialiseAddr() {
        return specialiseAddr;
    }

    public String getSpecialiseArea() {
        return specialiseArea;
    }

    public String getSpecialiseType() {
        return specialiseType;
    }

    public String getTurnover() {
        return turnover;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public void setShopRemark(String shopRemark) {
        this.shopRemark = shopRemark;
    }

    public void setSpecialiseAddr(String specialiseAddr) {
        this.specialiseAddr = specialiseAddr;
    }

    public void setSpecialiseArea(String specialiseArea) {
        this.specialiseArea = specialiseArea;
    }

    public void setSpecialiseType(String specialiseType) {
        this.specialiseType = specialiseType;
    }

    public void setTurnover(String turnover) {
        this.turnover = turnover;
    }
}
