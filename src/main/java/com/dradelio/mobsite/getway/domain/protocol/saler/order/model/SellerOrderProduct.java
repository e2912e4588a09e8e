/*
 * One ordered item for the seller: it extends GoodsSuper with the quantity bought, the sku string
 * and a map from sku attribute names to values.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

import com.dradelio.mobsite.getway.domain.protocol.GoodsSuper;

import java.util.Map;

public class SellerOrderProduct extends GoodsSuper{
	/**
	 * Boxed, so a quantity that is never set is null rather than zero.
	 */
	private Integer buyNum;
    
	//商品sku属性属性  key属性名称  value 属性值
	private Map<String,String> attributeMap;
	
	private String sku;

	public Map<String, String> getAttributeMap() {
		return attributeMap;
	}

	public Integer getBuyNum() {
		return buyNum;
	}

	public String getSku() {
		return sku;
	}

	public void setAttributeMap(Map<String, String> attributeMap) {
		this.attributeMap = attributeMap;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}
}
