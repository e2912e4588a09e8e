/*
 * Seller-side refund record that extends RefundOrder with payment details, appeal amounts, reason,
 * comment and images, the buyer's name, remarks, and the full SellerOrder it refers to. It only
 * stores values. It overrides the RefundOrder accessors for appealEnable and payType so that they
 * read and write this class's own fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

import com.dradelio.mobsite.getway.domain.protocol.order.RefundOrder;

import java.util.List;

public class SellerRefundOrder extends RefundOrder{
	
	/** 支付流水号,由各个支付公司返回 */
	private String payNo;
	
	/** 支付方式 */
	private Integer payType;
	
	/**
	 * Text for payType, stored separately; nothing here keeps the two consistent.
	 */
	private String payTypeName;
	
	private String stateDesc;
	
	/**
	 * Integer flag whose allowed values are not defined in this class.
	 */
	private Integer appealEnable;
	
	//申述金额  单位分
	private Long appealPrice;
	
	//实退金额  单位分
	private Long appealRealPrice;
	
	private String auditAppealComment;
	
	//申诉原因
	private String appealResaon;
	
	/**
	 * Appeal image URLs; the setter stores the given list reference without copying it.
	 */
	private List<String> appealImgUrls;
	
	/**
	 * The order this refund belongs to, in SellerOrder form; null until set.
	 */
	private SellerOrder orderDetail;
	
	//买家名称
	private String buyerName;
	
	private String remark;
	
	private String refundReason;
	
	
	/**
	 * Overrides the RefundOrder getter to read this class's appealEnable field. The setter below
	 * is overridden to match, so both work on the same field.
	 */
	@Override
	public Integer getAppealEnable() {
		return appealEnable;
	}

	public List<String> getAppealImgUrls() {
		return appealImgUrls;
	}

	public Long getAppealPrice() {
		return appealPrice;
	}

	public Long getAppealRealPrice() {
		return appealRealPrice;
	}

	public String getAppealResaon() {
		return appealResaon;
	}

	public String getAuditAppealComment() {
		return auditAppealComment;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public SellerOrder getOrderDetail() {
		return orderDetail;
	}

	public String getPayNo() {
		return payNo;
	}

	/**
	 * Same pairing as appealEnable: the getter and setter overrides both use this class's payType
	 * field.
	 */
	@Override
	public Integer getPayType() {
		return payType;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public String getRefundReason() {
		return refundReason;
	}

	public String getRemark() {
		return remark;
	}

	public String getStateDesc() {
		return stateDesc;
	}

	@Override
	public void setAppealEnable(Integer appealEnable) {
		this.appealEnable = appealEnable;
	}

	public void setAppealImgUrls(List<String> appealImgUrls) {
		this.appealImgUrls = appealImgUrls;
	}

	public void setAppealPrice(Long appealPrice) {
		this.appealPrice = appealPrice;
	}

	public void setAppealRealPrice(Long appealRealPrice) {
		this.appealRealPrice = appealRealPrice;
	}

	public void setAppealResaon(String appealResaon) {
		this.appealResaon = appealResaon;
	}

	public void setAuditAppealComment(String auditAppealComment) {
		this.auditAppealComment = auditAppealComment;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public void setOrderDetail(SellerOrder orderDetail) {
		this.orderDetail = orderDetail;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	@Override
	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setRefundReason(String refundReason) {
		this.refundReason = refundReason;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setStateDesc(String stateDesc) {
		this.stateDesc = stateDesc;
	}
}
