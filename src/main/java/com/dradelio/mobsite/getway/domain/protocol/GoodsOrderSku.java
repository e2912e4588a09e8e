/*
 * Describes one ordered sku: quantity, attribute name-value map, price and a list of integer
 * services.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import java.util.List;
import java.util.Map;

public class GoodsOrderSku {

	private Integer amount;

	private Map<String, String> attributes;

	private String price;

	private List<Integer> services;
	
	public Integer getAmount() {
		return amount;
	}


	public Map<String, String> getAttributes() {
		return attributes;
	}

	/**
	 * Price is a String here, unlike the Long cent prices in GoodsSuper, so it needs parsing
	 * before any arithmetic.
	 */
	public String getPrice() {
		return price;
	}


	public List<Integer> getServices() {
		return services;
	}

	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setAttributes(Map<String, String> attributes) {
		this.attributes = attributes;
	}

	public void setPrice(String price) {
		this.price = price;
	}
	

	public void setServices(List<Integer> services) {
		this.services = services;
	}
}
