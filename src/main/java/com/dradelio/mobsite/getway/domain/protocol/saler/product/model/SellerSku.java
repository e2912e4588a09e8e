/*
 * Holds one sku with its attribute selection map, price, stock count and minimum wholesale amount,
 * each stored as given.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import java.util.Map;

/**
 * The map holds ids as strings, while SellerAttribute and SellerAttributeValue use long ids, so
 * lookups need conversion; for example, attId 12 becomes the key "12".
 */
public class SellerSku {

    /**
    * key为属性ID, value为属性值ID
    */
    private Map<String, String> attrsMap;

    private Integer minWholesale;

    private Integer num;

    /**
     * A boxed Long, while minPrice and maxPrice in SellerGoodDetail are Integer.
     */
    private Long price;

    private String sku;

    public Map<String, String> getAttrsMap() {
        return attrsMap;
    }

    public Integer getMinWholesale() {
        return minWholesale;
    }

    public Integer getNum() {
        return num;
    }

    public Long getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public void setAttrsMap(Map<String, String> attrsMap) {
        this.attrsMap = attrsMap;
    }

    public void setMinWholesale(Integer minWholesale) {
        this.minWholesale = minWholesale;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
