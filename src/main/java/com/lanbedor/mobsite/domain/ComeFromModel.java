/*
 * Serializable record of a shop pickup choice: shop id, name and address plus min, max and
 * selected pickup times held as strings. Equality and hash code use only shopId, so two instances
 * for the same shop compare equal whatever their times or names hold.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

public class ComeFromModel implements Serializable {
	private String maxPickUpTime;
	private String minPickUpTime;
	private String selectPickUpTime;
	private String shopAddress;
	private Long shopId;
	private String shopName;

	public ComeFromModel() {
		super();
	}

	/**
	 * Sets only the shop id, which is all equals needs, so an instance built this way can match a
	 * fully filled one in an equals-based lookup.
	 */
	public ComeFromModel(Long shopId) {
		super();
		this.shopId = shopId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ComeFromModel that = (ComeFromModel) o;

		// Two null shop ids count as equal, and a null id never equals a non-null one.
		if (shopId != null ? !shopId.equals(that.shopId) : that.shopId != null)
			return false;

		return true;
	}

	public String getMaxPickUpTime() {
		return maxPickUpTime;
	}

	public String getMinPickUpTime() {
		return minPickUpTime;
	}

	public String getSelectPickUpTime() {
		return selectPickUpTime;
	}

	public String getShopAddress() {
		return shopAddress;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	@Override
	public int hashCode() {
		// Matches equals: a null shopId hashes to 0, otherwise to the Long's own hash.
		return shopId != null ? shopId.hashCode() : 0;
	}

	public void setMaxPickUpTime(String maxPickUpTime) {
		this.maxPickUpTime = maxPickUpTime;
	}

	public void setMinPickUpTime(String minPickUpTime) {
		this.minPickUpTime = minPickUpTime;
	}

	public void setSelectPickUpTime(String selectPickUpTime) {
		this.selectPickUpTime = selectPickUpTime;
	}

	public void setShopAddress(String shopAddress) {
		this.shopAddress = shopAddress;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
}
