/*
 * Plain holder for a market's name, address, contact name and contact mobile, all strings that
 * start as null; unlike the request beans here it extends no base class and is not Serializable.
 */
package com.lanbedor.pnr.seller.beans;

public class MarketBean {
	private String address;
	private String contactMobile;
	private String contactName;
	private String marketName;
	public String getAddress() {
		return address;
	}
	public String getContactMobile() {
		return contactMobile;
	}
	public String getContactName() {
		return contactName;
	}
	public String getMarketName() {
		return marketName;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}
	public void setMarketName(String marketName) {
		this.marketName = marketName;
	}
	
	

}
