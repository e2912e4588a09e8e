/*
 * Represents one price tier, a quantity range from minScope to maxScope with its price; the bounds
 * default to 0, price stays null until set, and nothing checks that minScope does not exceed
 * maxScope.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

public class ProductQuotationBean implements Serializable {
	
	/**
	 * 最大数量
	 */
	private int maxScope = 0;
	
	/**
	 * 最小数量
	 */
	private int minScope = 0;
	
	/**
	 * 价格
	 */
	private Long price = null;
	
	public int getMaxScope() {
		return maxScope;
	}
	
	public int getMinScope() {
		return minScope;
	}
	
	public Long getPrice() {
		return price;
	}
	
	public void setMaxScope(int maxScope) {
		this.maxScope = maxScope;
	}
	
	public void setMinScope(int minScope) {
		this.minScope = minScope;
	}
	
	public void setPrice(Long price) {
		this.price = price;
	}
}
