/*
 * Holds one order as a plain data bean: each field is written by its setter and read back by its
 * getter, with no logic between them and no checks on the values. Wrapper types (Long, Integer)
 * let an absent value stay null rather than become 0, so a caller that unboxes a getter result
 * into long or int gets a NullPointerException when the field was never set. The nested BuyerInfo,
 * MarketBean and OrderProductBean list are held by reference, so the bean shares them with whoever
 * passed them in.
 */
package com.lanbedor.pnr.seller.beans;

import java.util.List;

public class OrderBean {


    /**
     * 买家信息
     */
    private BuyerInfo buyerInfo;
    /**
     * 配送方式
     */
    private Integer deliveryType;
    /**
     * 折扣金额
     */
    private Long discountAmount;
    /**
     * 市场信息
     */
    private MarketBean marketInfo;

    /**
     * 订单id
     */
    private Long orderId;
    /**
     * 商品列表
     */
    private List<OrderProductBean> orderProducts;
    /**
     * 订单状态
     */
    private Integer orderState;

    /**
     * 支付单号
     */
    private String payNo;

    /**
     * 支付方式
     */
    private Integer payType;

    /**
     * 自提地址
     */
    private String pickAddress;

    /**
     * 自提时间
     */

    private String pickDate;
    /**
     * 自提联系人及联系方式
     */
    private String pickUserMsg;
    /**
     * 邮费
     */
    private Long postage;
    /**
     * 商品总价
     */
    private Long productsTotalPrice;

    /**
     * Set and read independently of orderId; nothing in this class ties the two ids together or
     * checks that either is present.
     */
    private Long reOrderId;

    /**
     * 最终支付价格
     */
    private Long realPayAmount;
    /**
     * 退款金额
     */
    private Long refundPrice;
    /**
     * 状态名称
     */
    private String stateName;

    /**
     * Kept as a String with no parsing or format check, so comparing two values compares text, not
     * time; pickDate is handled the same way.
     */
    private String submitDate;
    /**
     * 订单总金额
     */
    private Long totalAmount;

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public MarketBean getMarketInfo() {
        return marketInfo;
    }

    public Long getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this order; it is null until setOrderProducts is called.
     */
    public List<OrderProductBean> getOrderProducts() {
        return orderProducts;
    }

    /**
     * May be null; orderState and stateName are set separately, and nothing here keeps the name
     * matching the state.
     */
    public Integer getOrderState() {
        return orderState;
    }

    public String getPayNo() {
        return payNo;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public String getPickDate() {
        return pickDate;
    }

    public String getPickUserMsg() {
        return pickUserMsg;
    }

    public Long getPostage() {
        return postage;
    }

    public Long getProductsTotalPrice() {
        return productsTotalPrice;
    }

    public Long getReOrderId() {
        return reOrderId;
    }

    /**
     * Stored, not computed: realPayAmount, totalAmount and productsTotalPrice are not derived from
     * postage or discountAmount in this class, so whoever fills the bean must keep them
     * consistent.
     */
    public Long getRealPayAmount() {
        return realPayAmount;
    }

    public Long getRefundPrice() {
        return refundPrice;
    }

    public String getStateName() {
        return stateName;
    }

    public String getSubmitDate() {
        return submitDate;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setMarketInfo(MarketBean marketInfo) {
        this.marketInfo = marketInfo;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getOrderProducts.
     */
    public void setOrderProducts(List<OrderProductBean> orderProducts) {
        this.orderProducts = orderProducts;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public void setPayNo(String payNo) {
        this.payNo = payNo;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public void setPickDate(String pickDate) {
        this.pickDate = pickDate;
    }

    public void setPickUserMsg(String pickUserMsg) {
        this.pickUserMsg = pickUserMsg;
    }

    public void setPostage(Long postage) {
        this.postage = postage;
    }

    public void setProductsTotalPrice(Long productsTotalPrice) {
        this.productsTotalPrice = productsTotalPrice;
    }

    public void setReOrderId(Long reOrderId) {
        this.reOrderId = reOrderId;
    }

    public void setRealPayAmount(Long realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setRefundPrice(Long refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }



}
