/*
 * Request that names a shop by shopId and the action to take on it by an openOrClose code; both
 * values are stored without any range check, and either may be null.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * 
 * Description：开关店铺
 */
public class OpenOrCloseReq extends BaseReq{
	private Integer openOrClose;  //0 关闭 1 开启  2删除 
	private Long shopId;          //店铺id
	public Integer getOpenOrClose() {
		return openOrClose;
	}
	public Long getShopId() {
		return shopId;
	}
	public void setOpenOrClose(Integer openOrClose) {
		this.openOrClose = openOrClose;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	
	
}
