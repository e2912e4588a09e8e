/*
 * Request to set the quantity of one cart entry, named by its cart id, to a new amount.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 修改购物车商品数量request
 */
public class ModifyAmountReq extends BaseReq {
    /**
     * 购物车id
     */
    private Long cartId;
    /**
     * 商品数量
     */
    private Integer amount;
    
	public Integer getAmount() {
		return amount;
	}

	public Long getCartId() {
		return cartId;
	}

	/**
	 * Any Integer, including null or zero, is stored as given.
	 */
	public void setAmount(Integer amount) {
		this.amount = amount;
	}

	public void setCartId(Long cartId) {
		this.cartId = cartId;
	}
    
}
