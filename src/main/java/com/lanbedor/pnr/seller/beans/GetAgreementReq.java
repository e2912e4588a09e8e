/*
 * Request bean that carries purchase details (product, buyer, quantity, delivery type, unit price
 * and postage) for fetching an agreement, on top of BaseRequest's fields.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class GetAgreementReq extends BaseRequest {
	private Integer buyNum;
	private Long buyerId;
	private Integer deliveryType;
	/**
	 * Postage and price are boxed Longs, so the amounts are whole numbers and stay null until they
	 * are set.
	 */
	private Long postage;
	private Long price;
	private Long productId;

	public Integer getBuyNum() {
		return buyNum;
	}

	public Long getBuyerId() {
		return buyerId;
	}

	public Integer getDeliveryType() {
		return deliveryType;
	}

	public Long getPostage() {
		return postage;
	}

	public Long getPrice() {
		return price;
	}

	public Long getProductId() {
		return productId;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

	public void setBuyerId(Long buyerId) {
		this.buyerId = buyerId;
	}

	public void setDeliveryType(Integer deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setPostage(Long postage) {
		this.postage = postage;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}
}
