/*
 * Identifies one cart entry to clear by its pickup id and its sku string.
 */
package com.dradelio.mobsite.getway.domain.protocol;

/**
 * 清空购物车条目
 *
 */
public class CleanCartItem {
    /*
        配货单id
     */
    private Integer pickupId;
    /*
        唯一标识
     */
    private String sku;

    public Integer getPickupId() {
        return pickupId;
    }

    /**
     * A single String here, unlike AddCartProduct's list of Long ids.
     */
    public String getSku() {
        return sku;
    }

    public void setPickupId(Integer pickupId) {
        this.pickupId = pickupId;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
