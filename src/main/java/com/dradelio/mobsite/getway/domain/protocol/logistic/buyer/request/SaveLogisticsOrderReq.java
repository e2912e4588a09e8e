/*
 * Bundles a logistics order with the goods order items that go with it. The two fields are set
 * independently, so nothing here requires either one or keeps them consistent.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.LogisticsOrder;
import com.dradelio.mobsite.getway.domain.protocol.logistic.buyer.OrderItem;

import java.util.List;

/**
 * 保存物流订单请求消息: the order and the goods orders it carries.
 */
public class SaveLogisticsOrderReq extends BaseReq {

    /**
     * The logistics order itself, stored by reference as given.
     */
    private LogisticsOrder order;

    /**
     * Goods order items carried with the order. The list is stored as given and may be null or
     * empty, since the setter checks nothing.
     */
    private List<OrderItem> losOrderItems;

    public List<OrderItem> getLosOrderItems() {
        return losOrderItems;
    }

    public LogisticsOrder getOrder() {
        return order;
    }

    public void setLosOrderItems(List<OrderItem> losOrderItems) {
        this.losOrderItems = losOrderItems;
    }

    public void setOrder(LogisticsOrder order) {
        this.order = order;
    }
}
