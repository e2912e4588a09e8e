/*
 * Holds one page of agent orders as BaseAgentOrder items; the list is stored by reference and null
 * until set, and maxPageNum is a primitive int that reads 0 when unset.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;
import com.dradelio.mobsite.getway.domain.base.BaseAgentOrder;

import java.util.List;

public class PurchaseOrderListResponse extends BaseResponse{
	private int maxPageNum;
	private List<BaseAgentOrder> orders;

	public int getMaxPageNum() {
		return maxPageNum;
	}

	public List<BaseAgentOrder> getOrders() {
		return orders;
	}

	public void setMaxPageNum(int maxPageNum) {
		this.maxPageNum = maxPageNum;
	}

	public void setOrders(List<BaseAgentOrder> orders) {
		this.orders = orders;
	}


}
