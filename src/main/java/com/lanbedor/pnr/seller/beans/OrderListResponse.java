/*
 * Holds one page of orders: the OrderBean list is stored and returned by reference, and maxPageNum
 * is a primitive int, so it reads 0 when never set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class OrderListResponse extends BaseResponse{
	private int maxPageNum;
	private List<OrderBean> orders;

	public int getMaxPageNum() {
		return maxPageNum;
	}

	public List<OrderBean> getOrders() {
		return orders;
	}

	public void setMaxPageNum(int maxPageNum) {
		this.maxPageNum = maxPageNum;
	}

	public void setOrders(List<OrderBean> orders) {
		this.orders = orders;
	}
}
