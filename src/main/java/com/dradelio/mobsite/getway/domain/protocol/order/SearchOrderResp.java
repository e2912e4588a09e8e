/*
 * Returns search results as two separate lists, goods orders and agent orders. Each has its own
 * getter and setter, so either list can be null or empty on its own.
 */
package com.dradelio.mobsite.getway.domain.protocol.order;

import com.dradelio.mobsite.getway.domain.base.BaseListResp;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.Order;

import java.util.List;

/**
 * 订单查询返回消息: goods orders and agent orders.
 */
public class SearchOrderResp extends BaseListResp {

    /**
     * Goods orders of type Order.
     */
    private List<Order> orders;

    /**
     * Agent orders, kept apart from orders and never merged into that list here.
     */
    private List<AgentOrder> agentOrders;

    public List<AgentOrder> getAgentOrders() {
        return agentOrders;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setAgentOrders(List<AgentOrder> agentOrders) {
        this.agentOrders = agentOrders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
