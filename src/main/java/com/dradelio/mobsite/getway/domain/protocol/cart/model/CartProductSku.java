/*
 * Per-SKU cart entry that extends the inherited SKU data with a unit, the time it was added as a
 * string, a cart-row id, minimum wholesale quantity, stock, and two change flags. Both flags start
 * at their NO_CHANGE value of 2, so a newly built entry reports no change in quantity or price
 * until a setter says otherwise. Every other field defaults to null.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart.model;

import com.dradelio.mobsite.getway.domain.protocol.ProductSku;

public class CartProductSku  extends ProductSku{
    
    private String unit ;

    /**
     * Kept as a String, so the code applies no date parsing or format check.
     */
    private  String addToCartTime;

	private  Long skuCartId;
	
	/**
	 * Defaults to BUY_NUM_NO_CHANGE (2). BUY_NUM_CHANGE is 1.
	 */
	private  Integer isBuyNumChange=BUY_NUM_NO_CHANGE;
	  
	/**
	 * Uses this class's own PRICE_NO_CHANGE. It has the same value, 2, as the constant in
	 * CartProduct.
	 */
	private  Integer  isPriceChange=PRICE_NO_CHANGE;
	
	private  Integer minWholesale;
	 
	private  Integer stockNum;

	public String getAddToCartTime() {
		return addToCartTime;
	}

	public Integer getIsBuyNumChange() {
		return isBuyNumChange;
	}

	public Integer getIsPriceChange() {
		return isPriceChange;
	}

	public Integer getMinWholesale() {
		return minWholesale;
	}

	public Long getSkuCartId() {
		return skuCartId;
	}

	public Integer getStockNum() {
		return stockNum;
	}

	public String getUnit() {
		return unit;
	}

	public void setAddToCartTime(String addToCartTime) {
		this.addToCartTime = addToCartTime;
	}

	public void setIsBuyNumChange(Integer isBuyNumChange) {
		this.isBuyNumChange = isBuyNumChange;
	}

	public void setIsPriceChange(Integer isPriceChange) {
		this.isPriceChange = isPriceChange;
	}

	public void setMinWholesale(Integer minWholesale) {
		this.minWholesale = minWholesale;
	}

	public void setSkuCartId(Long skuCartId) {
		this.skuCartId = skuCartId;
	}

	public void setStockNum(Integer stockNum) {
		this.stockNum = stockNum;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * Both flag pairs use the same encoding, 1 for changed and 2 for unchanged, so a flag can be
	 * tested against either pair.
	 */
	public static final int BUY_NUM_NO_CHANGE = 2;
	public static final int BUY_NUM_CHANGE = 1;
	public static final int PRICE_NO_CHANGE = 2;
	public static final int PRICE_CHANGE = 1;
}
