/*
 * Holds one shop's order inputs: note text, pick-up address, phone, selected and allowed pick-up
 * times, chosen fee and the shop's goods total, plus two flags for which edit field should take
 * focus. Times and fee are kept as strings and the total as a Long, with no validation. Equality
 * and hashing use shopId only. One ShopMark per shop can therefore be kept in a set, or found with
 * a ShopMark built from the id.
 */
package com.lanbedor.mobsite.domain;

/**
 * 商家备注
 *
 */
public class ShopMark {

	private boolean markFocusFlag;// 是否显示获取焦点的备注的edittext
	private Long shopId;									// 商家id
	private String shopMark;								// 店家备注
	private String shopAddr;
	private String shopMobile;
	private String selectPickUpTime;
	private String maxPickUpTime;
	private String minPickUpTime;
	private String shopMailFee;								//选择的自提点运费
	private boolean feeFocusFlag;							// 是否显示获取焦点的运费的edittext
	private Long totalPrice;								//该商家商品总价


	/**
	 * Leaves shopId null; until an id is set, all such instances equal each other and hash to 0.
	 */
	public ShopMark(){}
	
	public ShopMark(Long shopId) {
		this.shopId = shopId;
	}

	// 基于ShopId判断是否与另一个ShopMark相等
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ShopMark bean = (ShopMark) o;

		// Two ShopMarks with ids 5 and 5 are equal whatever their notes or fees; a null id matches
		// only another null id.
		return !(shopId != null ? !shopId.equals(bean.shopId) : bean.shopId != null);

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

	public String getShopAddr() {
		return shopAddr;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getShopMailFee() {
		return shopMailFee;
	}

	public String getShopMark() {
		return shopMark;
	}

	public String getShopMobile() {
		return shopMobile;
	}


	public Long getTotalPrice() {
		return totalPrice;
	}

	// 基于shopId的哈希值
	@Override
	public int hashCode() {
		return shopId != null ? shopId.hashCode() : 0;
	}

	public boolean isFeeFocusFlag() {
		return feeFocusFlag;
	}

	public boolean isMarkFocusFlag() {
		return markFocusFlag;
	}

	public void setFeeFocusFlag(boolean feeFocusFlag) {
		this.feeFocusFlag = feeFocusFlag;
	}

	public void setMarkFocusFlag(boolean markFocusFlag) {
		this.markFocusFlag = markFocusFlag;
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

	public void setShopAddr(String shopAddr) {
		this.shopAddr = shopAddr;
	}

	/**
	 * Changing the id alters equals and hashCode, so remove the mark from any hash-based
	 * collection first.
	 */
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setShopMailFee(String shopMailFee) {
		this.shopMailFee = shopMailFee;
	}

	public void setShopMark(String shopMark) {
		this.shopMark = shopMark;
	}

	public void setShopMobile(String shopMobile) {
		this.shopMobile = shopMobile;
	}

	public void setTotalPrice(Long totalPrice) {
		this.totalPrice = totalPrice;
	}
}
