/*
 * Request to change an order's price: it names the order by orderId and carries a new postage and
 * a privilege amount. All three are boxed Longs that stay null until set, and the class does no
 * checking.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class ModifyOrderPriceReq  extends BaseReq{
	private Long orderId;
	
	private Long newPricePostage;
	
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
