/*
 * Request payload for one product id with a list of SellerStockParam entries; nothing here checks
 * the list against pid, or for null or empty input.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;
import com.dradelio.mobsite.getway.domain.protocol.saler.product.model.SellerStockParam;

import java.util.List;

public class UpdateSellerProductStockReq extends BaseReq {

	private Long pid;
	
	private List<SellerStockParam> stockList;

	public Long getPid() {
		return pid;
	}

	public List<SellerStockParam> getStockList() {
		return stockList;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public void setStockList(List<SellerStockParam> stockList) {
		this.stockList = stockList;
	}
	
	
}
