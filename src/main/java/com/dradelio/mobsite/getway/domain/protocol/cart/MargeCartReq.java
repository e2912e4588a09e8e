/*
 * Request to merge carts. It carries a list of products, each of the same AddCartProduct type the
 * single add request holds.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.AddCartProduct;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * 合并购物车request
 *
 */
public class MargeCartReq extends BaseReq {
    /**
     * 购物车中商品列表
     */
    private List<AddCartProduct> cartProducts;

	public List<AddCartProduct> getCartProducts() {
		return cartProducts;
	}

	/**
	 * The list reference is kept as passed.
	 */
	public void setCartProducts(List<AddCartProduct> cartProducts) {
		this.cartProducts = cartProducts;
	}
   
}
