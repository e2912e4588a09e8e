/*
 * Serializable pair of a goods category id and name, both null until set.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so the JVM computes one from the class shape, and changing the
 * fields alters it.
 */
public class GoodsType implements Serializable {

	//货物品类ID
	private Long goodsTypeId;
	//货物品类名称
	private String goodsTypename;

	public Long getGoodsTypeId() {
		return goodsTypeId;
	}

	public String getGoodsTypename() {
		return goodsTypename;
	}

	public void setGoodsTypeId(Long goodsTypeId) {
		this.goodsTypeId = goodsTypeId;
	}

	public void setGoodsTypename(String goodsTypename) {
		this.goodsTypename = goodsTypename;
	}
}
