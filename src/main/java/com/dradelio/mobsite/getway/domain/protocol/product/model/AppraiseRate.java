/*
 * Holds four nullable Float ratings for a product: delivery, praise percentage, product and
 * service. It is a plain getter and setter holder with no checks and no defaults.
 */
package com.dradelio.mobsite.getway.domain.protocol.product.model;

/**
 * 评分
 * 
 *
 */
public class AppraiseRate {

	/**
	 * 物流的评价分
	 */
	private Float deliveryRate;
	/**
	 * 好评百分比，如56则代表56%
	 */
	private Float praiseRate;
	
	/**
	 * 商品的评价分
	 */
	private Float productRate;
	
	/**
	 * 服务的评价分
	 */
	private Float serviceRate;

	public Float getDeliveryRate() {
		return deliveryRate;
	}

	/**
	 * The value is returned unscaled, so a caller that needs a fraction divides by 100 (56 becomes
	 * 0.56).
	 */
	public Float getPraiseRate() {
		return praiseRate;
	}

	public Float getProductRate() {
		return productRate;
	}

	public Float getServiceRate() {
		return serviceRate;
	}

	/**
	 * Any of the four ratings may stay null when it was never set.
	 */
	public void setDeliveryRate(Float deliveryRate) {
		this.deliveryRate = deliveryRate;
	}

	public void setPraiseRate(Float praiseRate) {
		this.praiseRate = praiseRate;
	}

	public void setProductRate(Float productRate) {
		this.productRate = productRate;
	}

	public void setServiceRate(Float serviceRate) {
		this.serviceRate = serviceRate;
	}
	
	
}
