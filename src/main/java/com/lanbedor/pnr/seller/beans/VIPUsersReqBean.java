/*
 * Paged request for a shop's customers: the page number and shop id sit on top of BaseRequest as
 * nullable wrappers.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * vip顾客请求
 */
public class VIPUsersReqBean extends BaseRequest{
	/**
	 * Because page is a boxed Integer, it stays null until set; it is not defaulted to a first
	 * page.
	 */
	private Integer page;  //: 页码
	private Long shopId;   //: 门店Id
	
	public Integer getPage() {
		return page;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setPage(Integer page) {
		this.page = page;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	} 
	
}
