/*
 * Carries one review tied to an order: the reviewer's name, the order number, a score and the name
 * of the one reviewed. It is a plain serializable bean whose setters store values unchecked.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.io.Serializable;

public class Comment implements Serializable{
	//评论人昵称
	private String fromName;
	//评价所对应的订单号
	private String orderNum;
	//评价所对应的评分
	private Integer score;
	//被评价对象名称
	private String toName;
	public String getFromName() {
		return fromName;
	}
	public String getOrderNum() {
		return orderNum;
	}
	/**
	 * Score is a boxed Integer, so an unset score reads as null, and no range is enforced here.
	 */
	public Integer getScore() {
		return score;
	}
	public String getToName() {
		return toName;
	}
	public void setFromName(String fromName) {
		this.fromName = fromName;
	}
	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}
	public void setScore(Integer score) {
		this.score = score;
	}
	public void setToName(String toName) {
		this.toName = toName;
	}

}
