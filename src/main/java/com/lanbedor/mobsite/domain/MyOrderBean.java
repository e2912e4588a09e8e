/*
 * Order row for a list, identified by orderId alone. equals and hashCode use only that id, so two
 * rows with the same id match in collections even when state, amount or the wrapped Order differ.
 * It holds summary fields next to the full Order object: paid amount, delivery type, goods count,
 * description, icon URLs, state code and name, pay type, shop name and comment flag. The only
 * constructor takes the id, so there is no no-argument way to create one.
 */
package com.lanbedor.mobsite.domain;

import com.dradelio.mobsite.getway.domain.protocol.Order;

public class MyOrderBean {
    // 订单id
    private Long orderId;
    // 是否已评价
    private Integer isCommented;
    /**
     * 订单金额（实付）
     */
    private Long totalAmount;
    /**
     * 配送类型
     */
    private Integer diliveryType;
    /**
     * 商品数量
     */
    private Integer goodsCount;
    /**
     * 商品描述，比如型号、尺寸、颜色等信息
     */
    private String goodsDesc;
    /**
     * 商品头像
     */
    private String[] goodsIconUrls;
    /**
     * 订单对象
     */
    private Order order;
    /**
     * 订单状态
     */
    private Integer orderState;
    /**
     * 订单状态描述
     */
    private String orderStateName;

    /**
     * 付款方式
     */
    private Integer payType;
    /**
     * 店铺名称
     */
    private String shopName;

    /**
     * The id is the object's identity, so calling setOrderId while the bean sits in a HashSet or
     * HashMap changes its hash, and lookups there will no longer find it.
     */
    public MyOrderBean(Long orderId) {
        super();
        this.orderId = orderId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MyOrderBean that = (MyOrderBean) o;

        // Two null ids count as equal, and a null id never equals a non-null one.
        if (orderId != null ? !orderId.equals(that.orderId) : that.orderId != null)
            return false;

        return true;
    }

    public Integer getDiliveryType() {
        return diliveryType;
    }

    public Integer getGoodsCount() {
        return goodsCount;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    /**
     * The array is returned as stored, so edits made by the caller show through here.
     */
    public String[] getGoodsIconUrls() {
        return goodsIconUrls;
    }

    public Integer getIsCommented() {
        return isCommented;
    }

    public Order getOrder() {
        return order;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public String getOrderStateName() {
        return orderStateName;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getShopName() {
        return shopName;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null orderId hashes to 0, otherwise to the Long's own hash.
        return orderId != null ? orderId.hashCode() : 0;
    }

    public void setDiliveryType(Integer diliveryType) {
        this.diliveryType = diliveryType;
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

    public void setIsCommented(Integer isCommented) {
        this.isCommented = isCommented;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public void setOrderStateName(String orderStateName) {
        this.orderStateName = orderStateName;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }
}
