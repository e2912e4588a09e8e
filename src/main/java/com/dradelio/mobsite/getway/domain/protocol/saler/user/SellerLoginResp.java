/*
 * Login response that adds the shop id, name, source code and state to the LoginResp fields, so
 * the login reply also carries the shop's identity and state; each of these is boxed and stays
 * null until it is set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.login.LoginResp;

/**
 * Description：商家登录响应协议
 */
public class SellerLoginResp extends LoginResp {
	private Long shopId;
    private String shopName;
    private Integer shopSourceId;
    private Integer shopState;
    
	public Long getShopId() {
		return shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public Integer getShopSourceId() {
		return shopSourceId;
	}
	public Integer getShopState() {
		return shopState;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setShopSourceId(Integer shopSourceId) {
		this.shopSourceId = shopSourceId;
	}
	public void setShopState(Integer shopState) {
		this.shopState = shopState;
	}
	    
}
