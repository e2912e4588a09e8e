/*
 * Flattens an AgentOrder or an Order into a shop name, a submit date and a list of
 * OrderSummaryItem rows, one per product. Both constructors share formatGoodsDescription for the
 * row text. Agent rows come unchecked and without an image, while plain order rows come checked
 * with the product's default picture.
 */
package com.lanbedor.mobsite.adapter.model;

import com.lanbedor.mobsite.BaseApplication;
import com.lanbedor.mobsite.R;
import com.lanbedor.mobsite.util.MoneyUtils;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrder;
import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;

import java.util.ArrayList;
import java.util.List;

public final class OrderSummary {
    
    public String shopName;
    public String submitDate;
    public List<OrderSummaryItem> items;

    public OrderSummary(AgentOrder order) {
        shopName = order.getShopName();
        submitDate = order.getSubmitDate();
        items = toAgentItems(order);
    }

    public OrderSummary(Order order) {
        shopName = order.getShopName();
        submitDate = order.getSubmitDate();
        items = toOrderItems(order);
    }

    /**
     * Fills the logistics_order_goods_description string with four values in order: the price
     * handed to MoneyUtils.formatYuanOr with "未知" as its other argument, the unit, the quantity
     * and the unit again.
     */
    private static String formatGoodsDescription(Long itemPrice, String itemUnit, Integer itemQuantity) {
        final String kDefaultUnit = "未知";

        // A null quantity becomes the text "null" through String.valueOf.
        return BaseApplication.getInstance().getString(R.string.logistics_order_goods_description,
                MoneyUtils.formatYuanOr(itemPrice, kDefaultUnit), itemUnit, String.valueOf(itemQuantity), itemUnit);
    }

    private static List<OrderSummaryItem> toAgentItems(AgentOrder order) {
        List<OrderSummaryItem> items = new ArrayList<OrderSummaryItem>();

        // A null product list throws NullPointerException here, and an empty one yields an empty
        // list.
        for (AgentOrderProduct origin : order.getAgentOrderItems()) {
            items.add(new OrderSummaryItem(origin.getCategoryName(), formatGoodsDescription(origin.getUnitPrice(),
                    origin.getUnit(), origin.getBuyNum()), false, null));
        }

        return items;
    }

    private static List<OrderSummaryItem> toOrderItems(Order order) {
        List<OrderSummaryItem> items = new ArrayList<OrderSummaryItem>();

        for (OrderProduct origin : order.getOrderProducts()) {
            items.add(new OrderSummaryItem(origin.getTitle(), formatGoodsDescription(origin.getPrice(), origin.getUnit(),
                    origin.getBuyNum()), true, origin.getDefaultPic()));
        }

        return items;
    }
}
