/*
 * Pairs a sku string with a stock count; both fields are serializable types, so default Java
 * serialization covers the whole object.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product.model;

import java.io.Serializable;

/**
 * 商品库存参数
 */
public class SellerStockParam implements Serializable {

    // 库存数量
    private Integer num;

    // sku
    private String sku;

    public Integer getNum() {
        return num;
    }

    public String getSku() {
        return sku;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
