/*
 * Request for a seller to rate a buyer: a score, the rated account id, and the order given both by
 * id and by number. It only holds values; no range is imposed on the score and no check ties the
 * order id to the order number here.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.request;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class EvaluateBuyerReq extends BaseReq{
	// 评价分数
	private Integer score;
	// 评价用户ID
	private Long accountId;
	// 订单ID
	private Long orderId;
	// 订单编号
	private String orderNumber;
	
	public Long getAccountId() {
		return accountId;
	}
	public Long getOrderId() {
		return orderId;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public Integer getScore() {
		return score;
	}
	public void setAccountId(Long accountId) {
		this.accountId = accountId;
	}
	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	
	
	

}
