/*
 * Holds the detail of one refund as a RefundOrder. It overrides many of RefundOrder's accessors
 * with fields of its own, and adds appeal fields and an attached OrderDetailBean. Each setter
 * stores its argument as given and each getter returns it, with no validation, defaults or derived
 * values.
 */
package com.lanbedor.pnr.seller.beans;

import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;

import java.util.ArrayList;

/**
 * Every field is a boxed type or a reference, so each getter returns null until its setter is
 * called. Unboxing such a result throws NullPointerException; for example, long a =
 * getRefundAmount() on a fresh instance.
 */
public class RefundDetailBean extends RefundOrder {
    private Integer orderType;
    private String remark;
    private String sellerName;
    private String shopName;
    private Long refundId;
    private String applyTime;
    private Integer payType;
    private String stateName;
    private Long refundAmount;
    private Long payTime;
    private Long realPayAmount;
    private String refundReason;

    /**
     * The appeal amounts are stored independently; nothing here relates appealPrice or
     * appealRealPrice to refundAmount or realPayAmount.
     */
    private Long appealPrice;
    private Long appealRealPrice;
    private String appealResaon;
    private ArrayList<String> appealImgUrls;
    private String auditAppealComment;
    /**
     * Held by reference, so changes made to the OrderDetailBean after setOrderDetail are visible
     * through getOrderDetail.
     */
    private OrderDetailBean orderDetail;


    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public Long getAppealPrice() {
        return appealPrice;
    }

    public void setAppealPrice(Long appealPrice) {
        this.appealPrice = appealPrice;
    }

    public Long getAppealRealPrice() {
        return appealRealPrice;
    }

    public void setAppealRealPrice(Long appealRealPrice) {
        this.appealRealPrice = appealRealPrice;
    }

    public String getAppealResaon() {
        return appealResaon;
    }

    public void setAppealResaon(String appealResaon) {
        this.appealResaon = appealResaon;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes URLs changes this bean's
     * state.
     */
    public ArrayList<String> getAppealImgUrls() {
        return appealImgUrls;
    }

    /**
     * Keeps the reference passed in without copying, so later changes to the caller's list show
     * through getAppealImgUrls. Null is accepted and returned as is.
     */
    public void setAppealImgUrls(ArrayList<String> appealImgUrls) {
        this.appealImgUrls = appealImgUrls;
    }

    public String getAuditAppealComment() {
        return auditAppealComment;
    }

    public void setAuditAppealComment(String auditAppealComment) {
        this.auditAppealComment = auditAppealComment;
    }

    /**
     * Returns only the value last set through setOrderType, with no mapping between codes.
     */
    @Override
    public Integer getOrderType() {
        return orderType;
    }

    @Override
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String getSellerName() {
        return sellerName;
    }

    @Override
    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    @Override
    public String getShopName() {
        return shopName;
    }

    @Override
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Override
    public Long getRefundId() {
        return refundId;
    }

    @Override
    public void setRefundId(Long refundId) {
        this.refundId = refundId;
    }

    @Override
    public String getApplyTime() {
        return applyTime;
    }

    @Override
    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    @Override
    public Integer getPayType() {
        return payType;
    }

    @Override
    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    @Override
    public String getStateName() {
        return stateName;
    }

    @Override
    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    @Override
    public Long getRefundAmount() {
        return refundAmount;
    }

    @Override
    public void setRefundAmount(Long refundAmount) {
        this.refundAmount = refundAmount;
    }

    @Override
    public Long getPayTime() {
        return payTime;
    }

    @Override
    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    @Override
    public Long getRealPayAmount() {
        return realPayAmount;
    }

    @Override
    public void setRealPayAmount(Long realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

}
