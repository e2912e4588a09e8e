/*
 * Request naming an order by orderId and carrying newPricePostage and pricePrivilege amounts; all
 * three are boxed Long, so any of them may be left null.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class ModifyOrderMoneyReq extends BaseRequest{
	

	private Long newPricePostage;
	private Long orderId;
	
	private Long pricePrivilege;

	public Long getNewPricePostage() {
		return newPricePostage;
	}

	public Long getOrderId() {
		return orderId;
	}

	public Long getPricePrivilege() {
		return pricePrivilege;
	}

	public void setNewPricePostage(Long newPricePostage) {
		this.newPricePostage = newPricePostage;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	public void setPricePrivilege(Long pricePrivilege) {
		this.pricePrivilege = pricePrivilege;
	}
	
	
	

}
