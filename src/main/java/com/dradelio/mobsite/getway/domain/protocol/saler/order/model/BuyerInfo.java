/*
 * Holds a buyer's name, real name and phone. It is Serializable, and every field is a String set
 * one at a time.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

import java.io.Serializable;

/**
 * 买家信息
 */
public class BuyerInfo implements Serializable {

    /**
     * Kept apart from buyerRealName below, so the two may differ.
     */
    private String buyerName;

    private String buyerRealName;

    /**
     * Phone kept as a String.
     */
    private String buyerPhone;

    public String getBuyerName() {
        return buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public String getBuyerRealName() {
        return buyerRealName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public void setBuyerRealName(String buyerRealName) {
        this.buyerRealName = buyerRealName;
    }
}
