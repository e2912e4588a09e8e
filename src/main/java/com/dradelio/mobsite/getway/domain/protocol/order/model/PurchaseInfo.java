/*
 * Holds the purchase block of an order detail: the purchase order id, the names of the purchase
 * services, and the consignee's name and phone. Each field has a plain getter and setter and stays
 * null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;
import java.util.List;

public class PurchaseInfo implements Serializable {
    private Long purchaseOrderId; //采购订单ID
    /**
     * Holds a list of names under a singular field name; the setter keeps the caller's list
     * reference, so later edits to that list show here.
     */
    private List<String> purchaseServiceName; //采购服务名称
    private String consigeeName; //收货人名称
    private String consigeePhone; //收货人手机号

    public String getConsigeeName() {
        return consigeeName;
    }

    public String getConsigeePhone() {
        return consigeePhone;
    }

    public Long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public List<String> getPurchaseServiceName() {
        return purchaseServiceName;
    }

    public void setConsigeeName(String consigeeName) {
        this.consigeeName = consigeeName;
    }

    public void setConsigeePhone(String consigeePhone) {
        this.consigeePhone = consigeePhone;
    }

    public void setPurchaseOrderId(Long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public void setPurchaseServiceName(List<String> purchaseServiceName) {
        this.purchaseServiceName = purchaseServiceName;
    }
}
