/*
 * Carries the logistics side of an order as a serializable bean. It holds a logistics order id and
 * number, the logistics shop name, and the receiver's address, phone and name. Each field has a
 * plain getter and setter pair with no validation, so every field stays null until it is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import java.io.Serializable;

public class LogisticsInfo implements Serializable {
    /**
     * A boxed Long, so null means no logistics order id has been given; callers that unbox it must
     * check for null first.
     */
    private Long logisticsOrderId; //物流订单ID
    private String logisticsOrderNum; //物流订单号
    private String logisticsShopName; //物流店铺名称
    /**
     * Address and phone are stored exactly as passed, with no format or length check.
     */
    private String reciverAddress; //收货人地址
    private String reciverPhone; //收货人手机号
    private String recvierName; //收货人名称

    public Long getLogisticsOrderId() {
        return logisticsOrderId;
    }

    public String getLogisticsOrderNum() {
        return logisticsOrderNum;
    }

    public String getLogisticsShopName() {
        return logisticsShopName;
    }

    public String getReciverAddress() {
        return reciverAddress;
    }

    public String getReciverPhone() {
        return reciverPhone;
    }

    public String getRecvierName() {
        return recvierName;
    }

    public void setLogisticsOrderId(Long logisticsOrderId) {
        this.logisticsOrderId = logisticsOrderId;
    }

    public void setLogisticsOrderNum(String logisticsOrderNum) {
        this.logisticsOrderNum = logisticsOrderNum;
    }

    public void setLogisticsShopName(String logisticsShopName) {
        this.logisticsShopName = logisticsShopName;
    }

    public void setReciverAddress(String reciverAddress) {
        this.reciverAddress = reciverAddress;
    }

    public void setReciverPhone(String reciverPhone) {
        this.reciverPhone = reciverPhone;
    }

    public void setRecvierName(String recvierName) {
        this.recvierName = recvierName;
    }
}
