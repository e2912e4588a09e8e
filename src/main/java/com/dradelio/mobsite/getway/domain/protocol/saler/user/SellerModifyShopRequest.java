/*
 * Shop modify request that reuses every application field and adds an isOnlyValid switch and the
 * target shopId; isOnlyValid is a Boolean, so null is a third possible case beside true and false.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

/**
 * Description：修改店铺基础信息请求协议
 */
public class SellerModifyShopRequest extends SellerApplyShopNewReq {	
	private Boolean isOnlyValid;  // 检查域名和名字是否重复  true:校验 false:修改
	private Long shopId;          // 修改的shopId
	
	public Boolean getIsOnlyValid() {
		return isOnlyValid;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setIsOnlyValid(Boolean isOnlyValid) {
		this.isOnlyValid = isOnlyValid;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
}
