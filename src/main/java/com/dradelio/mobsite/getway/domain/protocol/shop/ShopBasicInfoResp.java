/*
 * Response body for a shop's basic information, combining contact details, a description and a
 * ShopBasicInfoDetail. It has the same shape as LogisticsShopMainPageResp, but its shop field
 * holds the basic-info detail type.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ContactUserInfo;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ShopBasicInfoDetail;

public class ShopBasicInfoResp extends BaseResp{

	private ContactUserInfo contact;//联系人信息
	private String desc;//网店介绍
	/**
	 * Carries purchase scope trees and text fields from ShopBasicInfoDetail rather than logistics
	 * data.
	 */
	private ShopBasicInfoDetail shop;//店铺详情
	public ContactUserInfo getContact() {
		return contact;
	}
	public String getDesc() {
		return desc;
	}
	public ShopBasicInfoDetail getShop() {
		return shop;
	}
	public void setContact(ContactUserInfo contact) {
		this.contact = contact;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setShop(ShopBasicInfoDetail shop) {
		this.shop = shop;
	}
	
}
