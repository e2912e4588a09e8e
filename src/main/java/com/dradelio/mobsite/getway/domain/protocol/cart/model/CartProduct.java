/*
 * Cart line item that adds purchase details to the inherited goods data: quantity bought, a list
 * of spec or SKU entries, a price-change flag, seller id, stock level and two further numeric
 * fields. All state sits in plain fields behind getters and setters, with no checks or derived
 * values. The boxed fields start as null, except isPriceChange.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart.model;

import com.dradelio.mobsite.getway.domain.protocol.Goods;

import java.util.List;

public class CartProduct  extends Goods {
	private  Integer buyNum; 
	
	/**
	 * Holds the list reference exactly as passed to the setter, with no copy, so a caller that
	 * later edits the list also changes this item.
	 */
	private   List<CartProductSku> cartProductAttrs; //规格信息
	
	private   Integer hasExpress;
	
	/**
	 * Starts at PRICE_NO_CHANGE (2), so a new item reads as unchanged until setIsPriceChange
	 * stores PRICE_CHANGE (1) or another value.
	 */
	private   Integer isPriceChange=PRICE_NO_CHANGE;	//是否变价
	
	private   Long sellerId; 
	
	/**
	 * Declared as Long here, while the per-SKU stockNum in CartProductSku is an Integer.
	 */
	private   Long stockNum;	//库存
	
	private   Long unitTog; 

	public Integer getBuyNum() {
		return buyNum;
	}

	public  List<CartProductSku> getCartProductAttrs() {
		return cartProductAttrs;
	}

	public Integer getHasExpress() {
		return hasExpress;
	}

	public Integer getIsPriceChange() {
		return isPriceChange;
	}

	public Long getSellerId() {
		return sellerId;
	}

	public Long getStockNum() {
		return stockNum;
	}

	public Long getUnitTog() {
		return unitTog;
	}

	public void setBuyNum(Integer buyNum) {
		this.buyNum = buyNum;
	}

	public void setCartProductAttrs(List<CartProductSku> cartProductAttrs) {
		this.cartProductAttrs = cartProductAttrs;
	}

	public void setHasExpress(Integer hasExpress) {
		this.hasExpress = hasExpress;
	}

	public void setIsPriceChange(Integer isPriceChange) {
		this.isPriceChange = isPriceChange;
	}

	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

	public void setStockNum(Long stockNum) {
		this.stockNum = stockNum;
	}

	public void setUnitTog(Long unitTog) {
		this.unitTog = unitTog;
	} 

	/**
	 * Compile-time constants, so the field initializer above can use them even though they are
	 * declared further down.
	 */
	public static final int PRICE_CHANGE = 1;
	public static final int PRICE_NO_CHANGE = 2;
}
