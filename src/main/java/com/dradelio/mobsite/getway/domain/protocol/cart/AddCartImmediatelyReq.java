/*
 * Request to add a product and buy at once; it reuses the parent's product field.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

/**
 * 添加商品到购物车并立即购买request
 *
 */
public class AddCartImmediatelyReq extends AddCartProductReq {
    /**
     * 购物车类型，1-购物车；2-业务员代客下单（可不传，默认购物车）
     */
    private Integer cartType = 1;

	public Integer getCartType() {
		return cartType;
	}

	/**
	 * Passing null replaces the default of 1.
	 */
	public void setCartType(Integer cartType) {
		this.cartType = cartType;
	}
    
}
