/*
 * status is meant to hold VIP_STATUS_OPEN (1) or VIP_STATUS_CLOSE (0), but nothing here enforces
 * that range.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

/**
 * A VIP customer allowed to buy on credit; also the body of the save and update calls.
 */
public class VipInfoBean extends BaseRequest {

	public static final int VIP_STATUS_CLOSE = 0;
	public static final int VIP_STATUS_OPEN = 1;

	private Integer id;
	private Long shopId;
	private String name;
	private String phoneNumber;
	/**
	 * Boxed, so compare with the constants only after a null check; unboxing a null status throws
	 * NullPointerException.
	 */
	private Integer status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Long getShopId() {
		return shopId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
