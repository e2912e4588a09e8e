/*
 * Response holding one page of logistics shops as a list of LogisticsShopItemBean together with an
 * int maxPageNum; shops stays null until setShops is called and maxPageNum reads 0.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class LogisticsShopListResponse extends BaseResponse{
	
	private int maxPageNum;
	private List<LogisticsShopItemBean> shops;
	
	public int getMaxPageNum() {
		return maxPageNum;
	}
	public List<LogisticsShopItemBean> getShops() {
		return shops;
	}
	public void setMaxPageNum(int maxPageNum) {
		this.maxPageNum = maxPageNum;
	}
	public void setShops(List<LogisticsShopItemBean> shops) {
		this.shops = shops;
	}
	
	

}
