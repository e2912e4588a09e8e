/*
 * List request extending BaseListReq with a shop id, a status array and a page size; every field
 * is boxed or an array, so each stays null until its setter runs.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

public class GetProductsReq extends BaseListReq{
	
	private Integer shopId;
	
	
	/**
	 * An array, so several status values can be sent at once; the setter keeps the passed array
	 * itself, not a copy.
	 */
	private Integer[] status; 
	
	private Integer pageSize;

	public Integer getPageSize() {
		return pageSize;
	}

	public Integer getShopId() {
		return shopId;
	}

	public Integer[] getStatus() {
		return status;
	}

	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setShopId(Integer shopId) {
		this.shopId = shopId;
	}

	public void setStatus(Integer[] status) {
		this.status = status;
	}
 
}
