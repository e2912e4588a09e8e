/*
 * Reuses the price index list from GetCiIndexResp and adds highest and lowest price fields. Both
 * are Integer and stay null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.priceIndex;

public class GetPriceIndexResp extends GetCiIndexResp {
    private Integer highestPrice;
    private Integer lowestPrice;

    public Integer getHighestPrice() {
        return highestPrice;
    }

    public Integer getLowestPrice() {
        return lowestPrice;
    }

    public void setHighestPrice(Integer highestPrice) {
        this.highestPrice = highestPrice;
    }

    public void setLowestPrice(Integer lowestPrice) {
        this.lowestPrice = lowestPrice;
    }
}
