/*
 * Response body for a logistics shop's main page. It bundles contact details, a free-text
 * description and a ShopLogisticsDetail, and each part is a separate nullable reference set
 * through its own setter.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;
import com.dradelio.mobsite.getway.domain.protocol.shop.model.ContactUserInfo;

public class LogisticsShopMainPageResp extends BaseResp{

	private ContactUserInfo contact;
	private String desc;
	/**
	 * Uses ShopLogisticsDetail from this package, which holds the logistics-specific shop fields.
	 */
	private ShopLogisticsDetail shop;
	public ContactUserInfo getContact() {
		return contact;
	}
	public String getDesc() {
		return desc;
	}
	public ShopLogisticsDetail getShop() {
		return shop;
	}
	public void setContact(ContactUserInfo contact) {
		this.contact = contact;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setShop(ShopLogisticsDetail shop) {
		this.shop = shop;
	}
	
}
