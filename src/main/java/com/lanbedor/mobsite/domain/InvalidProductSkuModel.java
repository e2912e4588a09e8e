/*
 * Display data for one SKU line: goods title, image link, buy count, description, price and unit
 * are all strings, and the state is an int. The strings are stored as given, so any number
 * formatting happens before they are set.
 */
package com.lanbedor.mobsite.domain;

public class InvalidProductSkuModel {
	/** 商品标题 */
	private String goodsTitle;
	/** 商品图片链接 */
	private String logoUrl;
	/** 商品数量（sku购买量） */
	private String skuBuyNum;
	/** sku描述 */
	private String skuDesc;
	/** sku价格 */
	private String skuPrice;
	/** sku状态 */
	private int skuState;
	/** sku单位 */
	private String skuUnit;
	
	public String getGoodsTitle() {
		return goodsTitle;
	}
	public String getLogoUrl() {
		return logoUrl;
	}
	/**
	 * The count is a string, so callers must parse it before any arithmetic.
	 */
	public String getSkuBuyNum() {
		return skuBuyNum;
	}
	public String getSkuDesc() {
		return skuDesc;
	}
	public String getSkuPrice() {
		return skuPrice;
	}
	/**
	 * State is an int code whose values are not defined here; it reads 0 when never set.
	 */
	public int getSkuState() {
		return skuState;
	}
	public String getSkuUnit() {
		return skuUnit;
	}
	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
	public void setSkuBuyNum(String skuBuyNum) {
		this.skuBuyNum = skuBuyNum;
	}
	public void setSkuDesc(String skuDesc) {
		this.skuDesc = skuDesc;
	}
	public void setSkuPrice(String skuPrice) {
		this.skuPrice = skuPrice;
	}
	public void setSkuState(int skuState) {
		this.skuState = skuState;
	}
	public void setSkuUnit(String skuUnit) {
		this.skuUnit = skuUnit;
	}
}
