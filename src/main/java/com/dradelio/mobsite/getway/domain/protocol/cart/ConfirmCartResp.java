/*
 * Checkout result: a total in fen, the chosen items grouped by store, the consignee, the cart type
 * and a credit amount. The buy-now response extends it, so both checkout paths return this shape.
 * All fields are boxed and null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.cart.model.ConfirmCartShopInfo;

import java.util.List;

/**
 * 结算response
 */
public class ConfirmCartResp extends BaseResp {
    /**
     * 合计金额（单位分）
     */
    private Long totalPrice;
    /**
     * 门店商品信息，商品列表
     */
    private List<ConfirmCartShopInfo> cartShops;
    /**
     * 收货人信息
     */
    private ConsigneeInfo consigneeInfo;
    /**
     * 购物车类型，1-购物车；2-业务员代客下单
     */
    private Integer cartType;
    /**
     * 信用额度
     */
    private Long creditAmount;

    public List<ConfirmCartShopInfo> getCartShops() {
        return cartShops;
    }

    public Integer getCartType() {
        return cartType;
    }

    public ConsigneeInfo getConsigneeInfo() {
        return consigneeInfo;
    }

    public Long getCreditAmount() {
        return creditAmount;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setCartShops(List<ConfirmCartShopInfo> cartShops) {
        this.cartShops = cartShops;
    }

    /**
     * Uses the same codes as the buy-now request: 1 for the cart, 2 for an order a salesperson
     * places for a customer. Unlike that request, there is no default here.
     */
    public void setCartType(Integer cartType) {
        this.cartType = cartType;
    }

    public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
        this.consigneeInfo = consigneeInfo;
    }

    public void setCreditAmount(Long creditAmount) {
        this.creditAmount = creditAmount;
    }

    /**
     * In fen, so 12345 stands for 123.45 in the main unit.
     */
    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }
}
