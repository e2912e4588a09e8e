/*
 * Extends the shared Order type with the extra detail an order view carries: a logistics block, a
 * purchase block, the order's log entries and a refunded item count. Every field is a plain
 * reference held as given, with null as the unset value.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import com.dradelio.mobsite.getway.domain.protocol.Order;

import java.util.List;

public class OrderDetail extends Order {
    private LogisticsInfo logisticsInfo; //物流信息
    private PurchaseInfo purchaseInfo; //集采信息

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * edits made through it show up in this object.
     */
    private List<OrderLog> orderLogs; //订单日志集合
    private Integer refundNum; //退款商品数量

    public LogisticsInfo getLogisticsInfo() {
        return logisticsInfo;
    }

    public List<OrderLog> getOrderLogs() {
        return orderLogs;
    }

    public PurchaseInfo getPurchaseInfo() {
        return purchaseInfo;
    }

    public Integer getRefundNum() {
        return refundNum;
    }

    public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setOrderLogs(List<OrderLog> orderLogs) {
        this.orderLogs = orderLogs;
    }

    public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
    }

    public void setRefundNum(Integer refundNum) {
        this.refundNum = refundNum;
    }
}
