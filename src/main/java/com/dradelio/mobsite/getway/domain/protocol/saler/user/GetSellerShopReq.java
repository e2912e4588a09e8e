/*
 * Shop lookup request that carries a seller id, the shop's domain and name, and a source code on
 * top of BaseReq. Each of the four is a String or a boxed number, so any of them may be left null,
 * and nothing in this class requires a particular one to be set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * Description：   open-》cms-》qz
 * 获取店铺详情
 */
public class GetSellerShopReq extends BaseReq {
	private Long id;//商家ID
    private String  shopDomain;//店铺域名
    private String  shopName;//店铺名称
    private Integer shopSourceId;//1:qz,2:market ; 3:factory
	public Long getId() {
		return id;
	}
	public String getShopDomain() {
		return shopDomain;
	}
	public String getShopName() {
		return shopName;
	}
	public Integer getShopSourceId() {
		return shopSourceId;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setShopDomain(String shopDomain) {
		this.shopDomain = shopDomain;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	public void setShopSourceId(Integer shopSourceId) {
		this.shopSourceId = shopSourceId;
	}
	
    
}
