/*
 * Serializable holder of three strings for a delivery location: the house number, the address and
 * the shop or warehouse name, stored as given with no checks on any of them.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

public class DeliveryHomeModel implements Serializable{
	//门牌号
	private String pickUpAddress;
	//地址
	private String shopAddress;
	//店铺/仓库
	private String shopName;

	public String getPickUpAddress() {
		return pickUpAddress;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public String getShopName() {
		return shopName;
	}

	public void setPickUpAddress(String pickUpAddress) {
		this.pickUpAddress = pickUpAddress;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

}
