/*
 * Extends ShopInfo with one shop's share of an order: its order items, the chosen pickup date and
 * time slot type, the shop's postage and a remark. The PICKUP_TIME constants give the values
 * intended for pickupTimeType.
 */
package com.dradelio.mobsite.getway.domain.protocol.order.model;

import com.dradelio.mobsite.getway.domain.protocol.OrderItem;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopInfo;

import java.util.List;

public class OrderShopInfo extends ShopInfo {
    //提货时间段类型
    public final static int PICKUP_TIME_1 = 1;
    public final static int PICKUP_TIME_2 = 2;
    public final static int PICKUP_TIME_3 = 3;
    public final static int PICKUP_TIME_4 = 4;

    private List<OrderItem> orderItems;
    private String pickupDate; //提货 时间
    /**
     * Meant to hold one of PICKUP_TIME_1 to PICKUP_TIME_4, but the setter accepts any Integer with
     * no range check, and null means no slot was chosen.
     */
    private Integer pickupTimeType;
    /**
     * Starts at 0 rather than null, so an object never given postage reads as zero; calling
     * setPostage(null) still makes it null.
     */
    private Long postage = 0L; //店铺运费
    private String remark;

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public String getPickupDate() {
        return pickupDate;
    }

    public Integer getPickupTimeType() {
        return pickupTimeType;
    }

    public Long getPostage() {
        return postage;
    }

    public String getRemark() {
        return remark;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPickupDate(String pickupDate) {
        this.pickupDate = pickupDate;
    }

    public void setPickupTimeType(Integer pickupTimeType) {
        this.pickupTimeType = pickupTimeType;
    }

    public void setPostage(Long postage) {
        this.postage = postage;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
