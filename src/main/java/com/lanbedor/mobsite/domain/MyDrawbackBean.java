/*
 * Refund row built on RefundOrder that adds its own amount, id, state code and name, goods count,
 * description, icon URLs, appeal flag and shop name. getShopName and setShopName override
 * RefundOrder's, so any code calling them reads and writes this class's field. Whatever
 * RefundOrder keeps for its own version is not touched by these methods.
 */
package com.lanbedor.mobsite.domain;

import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;

/**
 * 
 * @Description 退款model
 * 
 */
public class MyDrawbackBean extends RefundOrder {
    /**
     * 退款金额
     */
    private Long drawbackAmount;

    /**
     * 退款id
     */
    private Long drawbackId;

    /**
     * 退款状态
     */
    private Integer drawbackState;
    /**
     * 退款状态描述
     */
    private String drawbackStateName;
    /**
     * 商品数量
     */
    private Integer goodsCount;
    /**
     * 商品描述
     */
    private String goodsDesc;
    /**
     * 商品图
     */
    private String[] goodsIconUrls;
    /**
     * 是否可以申诉
     */
    private Integer isAppealEnable;
    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * Wrapper type, so the amount is null until set, and callers must check it before unboxing.
     */
    public Long getDrawbackAmount() {
        return drawbackAmount;
    }

    public Long getDrawbackId() {
        return drawbackId;
    }

    public Integer getDrawbackState() {
        return drawbackState;
    }

    public String getDrawbackStateName() {
        return drawbackStateName;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * The array is returned as stored, so changes made by the caller show up in this object.
     */
    public String[] getGoodsIconUrls() {
        return goodsIconUrls;
    }

    /**
     * Kept as an Integer code rather than a boolean, so it may be null and callers compare it
     * against code values.
     */
    public Integer getIsAppealEnable() {
        return isAppealEnable;
    }

    /**
     * Because this overrides RefundOrder's method, every caller gets this class's field, including
     * callers that hold the object as a RefundOrder.
     */
    @Override
    public String getShopName() {
        return shopName;
    }

    public void setDrawbackAmount(Long drawbackAmount) {
        this.drawbackAmount = drawbackAmount;
    }

    public void setDrawbackId(Long drawbackId) {
        this.drawbackId = drawbackId;
    }

    public void setDrawbackState(Integer drawbackState) {
        this.drawbackState = drawbackState;
    }

    public void setDrawbackStateName(String drawbackStateName) {
        this.drawbackStateName = drawbackStateName;
    }

    public void setGoodsCount(Integer goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setGoodsIconUrls(String[] goodsIconUrls) {
        this.goodsIconUrls = goodsIconUrls;
    }

    public void setIsAppealEnable(Integer isAppealEnable) {
        this.isAppealEnable = isAppealEnable;
    }

    @Override
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

}
