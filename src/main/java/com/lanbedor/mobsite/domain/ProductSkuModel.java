/*
 * Carries the display data for one SKU: title, logo address, description, unit, and the price and
 * purchase quantity as strings, plus three integer flags. Every field is set and read through
 * plain accessors, with no checks or conversion.
 */
package com.lanbedor.mobsite.domain;

/**
 * 
 * @description 商品SKU信息
 * 
 */
public class ProductSkuModel {

	/**
	 * The three int flags default to 0 until they are set; this class gives no meaning to any
	 * value.
	 */
	private int buyNumChangeFlag;
	private String goodsTitle;
	private String logoUrl;
	private int priceChangeFlag;
	private String skuBuyNum;
	private String skuDesc;
	/**
	 * Price and buy number are strings, so callers must parse them before doing any arithmetic;
	 * null means the value was never set.
	 */
	private String skuPrice;
	private String skuUnit;
	private int specialFlag;

	public int getBuyNumChangeFlag() {
		return buyNumChangeFlag;
	}

	public String getGoodsTitle() {
		return goodsTitle;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public int getPriceChangeFlag() {
		return priceChangeFlag;
	}

	public String getSkuBuyNum() {
		return skuBuyNum;
	}

	public String getSkuDesc() {
		return skuDesc;
	}

	public String getSkuPrice() {
		return skuPrice;
	}

	public String getSkuUnit() {
		return skuUnit;
	}

	public int getSpecialFlag() {
		return specialFlag;
	}

	public void setBuyNumChangeFlag(int buyNumChangeFlag) {
		this.buyNumChangeFlag = buyNumChangeFlag;
	}

	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setPriceChangeFlag(int priceChangeFlag) {
		this.priceChangeFlag = priceChangeFlag;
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

	public void setSkuUnit(String skuUnit) {
		this.skuUnit = skuUnit;
	}

	public void setSpecialFlag(int specialFlag) {
		this.specialFlag = specialFlag;
	}
	
}
