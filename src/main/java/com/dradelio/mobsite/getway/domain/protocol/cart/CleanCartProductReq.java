/*
 * Request to clear cart items, selected by a store id and a product SKU. Both fields are boxed and
 * stay null when the client leaves them out.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 清空购物车request
 */
public class CleanCartProductReq extends BaseReq {
    /**
     * 门店id
     */
    private Integer pickUpId;
    /**
     * 商品sku
     */
    private String sku;


    public Integer getPickUpId() {
        return pickUpId;
    }

    public String getSku() {
        return sku;
    }

    public void setPickUpId(Integer pickUpId) {
        this.pickUpId = pickUpId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
