/*
 * Sums up a placed order for payment with the order id, a payment number and the amount actually
 * paid, all plain fields that stay null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;

public class OrderSumInfo implements Serializable {
    private Long orderId;
    private String payNo;
    /**
     * A whole-number Long amount, null when not yet set.
     */
    private Long realPayAmount;

    public Long getOrderId() {
        return orderId;
    }

    public String getPayNo() {
        return payNo;
    }

    public Long getRealPayAmount() {
        return realPayAmount;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setRealPayAmount(Long realPayAmount) {
        this.realPayAmount = realPayAmount;
    }
}
