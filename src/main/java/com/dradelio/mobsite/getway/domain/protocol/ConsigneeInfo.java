/*
 * Holds one consignee's contact and address details, serializable with a fixed id; isDefault uses
 * ISDEFAULT_NO 1 and ISDEFAULT_YES 2 rather than 0 and 1.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import java.io.Serializable;

/**
 * 收货人信息
 *
 */
public class ConsigneeInfo implements Serializable {
	/**
	 * Fixed stream id, so serialized instances survive compatible field changes.
	 */
	private static final long serialVersionUID = 8718494787385584082L;
	/*
		是否默认:1-否 2-是
	 */
	public static final int ISDEFAULT_NO = 1;
	public static final int ISDEFAULT_YES = 2;
	/*
		城市名称
	 */
	private String cityAddress;
	/*
		城市编码
	 */
	private String cityAddressNo;
	/*
		主键id
	 */
	private Long id;
	/*
		证件号码
	 */
	private String idCard;
	/*
		是否默认:1-否 2-是
	 */
	private Integer isDefault;
	/*
		手机号码
	 */
	private String mobile;
	/*
		收货人名称
	 */
	private String name;
	/*
		详细地址
	 */
	private String streetAddress;

	public String getCityAddress() {
		return cityAddress;
	}

	/**
	 * Code and name are separate fields; setting one does not update the other.
	 */
	public String getCityAddressNo() {
		return cityAddressNo;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Stored and returned as given; no format check is done on the id number.
	 */
	public String getIdCard() {
		return idCard;
	}

	/**
	 * Returns the raw Integer, so it may be null when unset; compare with ISDEFAULT_YES, not as a
	 * boolean.
	 */
	public Integer getIsDefault() {
		return isDefault;
	}

	public String getMobile() {
		return mobile;
	}

	public String getName() {
		return name;
	}

	public String getStreetAddress() {
		return streetAddress;
	}

	public void setCityAddress(String cityAddress) {
		this.cityAddress = cityAddress;
	}

	public void setCityAddressNo(String cityAddressNo) {
		this.cityAddressNo = cityAddressNo;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setIdCard(String idCard) {
		this.idCard = idCard;
	}

	public void setIsDefault(Integer isDefault) {
		this.isDefault = isDefault;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStreetAddress(String streetAddress) {
		this.streetAddress = streetAddress;
	}
}
