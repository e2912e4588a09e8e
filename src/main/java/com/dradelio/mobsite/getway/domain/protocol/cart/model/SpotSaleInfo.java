/*
 * Sale listing that adds a single buyedCount field to SaleInfo and keeps all inherited defaults.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart.model;

public class SpotSaleInfo extends SaleInfo {
    private Integer buyedCount;

    public Integer getBuyedCount() {
        return buyedCount;
    }

    public void setBuyedCount(Integer buyedCount) {
        this.buyedCount = buyedCount;
    }
}
