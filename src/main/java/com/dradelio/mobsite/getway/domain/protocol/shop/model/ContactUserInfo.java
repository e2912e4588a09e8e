/*
 * Contact block of a shop holding a contact phone, contact name and shop address as plain Strings;
 * both LogisticsShopMainPageResp and ShopBasicInfoResp embed it.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

public class ContactUserInfo {

	private String contactNumber;//联系人电话
	private String contactUser;//联系人名
	private String location;//店铺地址
	public String getContactNumber() {
		return contactNumber;
	}
	public String getContactUser() {
		return contactUser;
	}
	public String getLocation() {
		return location;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}
	public void setContactUser(String contactUser) {
		this.contactUser = contactUser;
	}
	public void setLocation(String location) {
		this.location = location;
	} 
	
	

}
