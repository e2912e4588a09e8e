/*
 * Sale listing data built on the inherited goods base. It adds an attribute list, SKU entries, a
 * stock count, the attached shop info and two credit states, one for the listing and one for the
 * shop. Only creditState has a default. Each new instance reads it from
 * CreditStateEnum.CREDITNO_AUTHNO when the object is built, so unset listings carry that enum's
 * value instead of null.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart.model;

import com.dradelio.mobsite.getway.domain.common.enums.CreditStateEnum;
import com.dradelio.mobsite.getway.domain.protocol.Attribute;
import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;
import com.dradelio.mobsite.getway.domain.protocol.SKUInfo;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopInfo;

import java.util.List;

public class SaleInfo extends GoodsSuper {
    private List<Attribute> attributeList ;
    /**
     * Evaluated once per construction. A later setCreditState(null) replaces the default with
     * null.
     */
    private Integer creditState = CreditStateEnum.CREDITNO_AUTHNO.getCreditState();
    /**
     * Has no default, unlike creditState, so it stays null until set.
     */
    private Integer shopCreditState;
    private ShopInfo shopInfo;
    /**
     * Uses SKUInfo entries, not the ProductSku type the cart classes extend.
     */
    private List<SKUInfo> skus;
    /**
     * A boxed Integer that is null when unset, so unboxing it without a check throws.
     */
    private Integer stockNum;

    public List<Attribute> getAttributeList() {
        return attributeList;
    }

    public Integer getCreditState() {
        return creditState;
    }

    public Integer getShopCreditState() {
        return shopCreditState;
    }

    public ShopInfo getShopInfo() {
        return shopInfo;
    }

    public List<SKUInfo> getSkus() {
        return skus;
    }

    public Integer getStockNum() {
        return stockNum;
    }

    public void setAttributeList(List<Attribute> attributeList) {
        this.attributeList = attributeList;
    }

    public void setCreditState(Integer creditState) {
        this.creditState = creditState;
    }

    public void setShopCreditState(Integer shopCreditState) {
        this.shopCreditState = shopCreditState;
    }

    public void setShopInfo(ShopInfo shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setSkus(List<SKUInfo> skus) {
        this.skus = skus;
    }

    public void setStockNum(Integer stockNum) {
        this.stockNum = stockNum;
    }
}
