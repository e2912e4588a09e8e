/*
 * Checkout request listing the cart entry ids to settle. The list is stored as passed, with no
 * copy, null or duplicate check.
 */
package com.dradelio.mobsite.getway.domain.protocol.cart;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * 结算request
 */
public class ConfirmCartReq extends BaseReq {
    /**
     * 购物车id列表
     */
    private List<Long> skuCartIds;


	public List<Long> getSkuCartIds() {
		return skuCartIds;
	}

	public void setSkuCartIds(List<Long> skuCartIds) {
		this.skuCartIds = skuCartIds;
	}


    
}
