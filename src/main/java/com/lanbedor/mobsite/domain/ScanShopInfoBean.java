/*
 * Groups scanned goods under one shop, with its name, selection and validity flags, a
 * credit-support flag and the list of ScanGoodsInfoBean items. It passes between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must write and read the
 * fields in the same order, and CREATOR rebuilds instances through that constructor. Equality and
 * hashing use shopId only.
 */
package com.lanbedor.mobsite.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * 商家信息
 * 
 */
public class ScanShopInfoBean implements Parcelable, Serializable {
	protected Long shopId;
	private String shopName;
	private boolean isSelected;
	private boolean isInvalid;
	private List<ScanGoodsInfoBean> goodsInfoList;
	/**
	 * Defaults to false; its setter is protected, so only subclasses and code in this package can
	 * change it.
	 */
	private boolean isSupportCredit = false;
	
	public ScanShopInfoBean(Long shopId) {
		this.shopId = shopId;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, where a byte of 0 maps to false
	 * and any other value to true. The goods list is loaded with ScanGoodsInfoBeanAdapter's class
	 * loader.
	 */
	public ScanShopInfoBean(final Parcel in) {
		this.shopId = in.readLong();
		this.shopName = in.readString();
		this.isSelected = in.readByte() == 0 ? false : true;
		this.isInvalid = in.readByte() == 0 ? false : true;
		this.goodsInfoList = in.readArrayList(ScanGoodsInfoBeanAdapter.class.getClassLoader());
		this.isSupportCredit = in.readByte() == 0 ? false : true;
	}

	public ScanShopInfoBean(Long shopId, String shopName, boolean isSelected, boolean isInvalid) {
		this.shopId = shopId;
		this.shopName = shopName;
		this.isSelected = isSelected;
		this.isInvalid = isInvalid;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	// 基于ShopId判断是否与另一个ShopInfoBean相等
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ScanShopInfoBean bean = (ScanShopInfoBean) o;

		// Compares shopId without failing on null. The getClass check keeps a
		// ScanShopInfoBeanAdapter from equalling a plain ScanShopInfoBean with the same id.
		return !(shopId != null ? !shopId.equals(bean.shopId) : bean.shopId != null);

	}

	public List<ScanGoodsInfoBean> getGoodsInfoList() {
		return goodsInfoList;
	}

	public Long getShopId() {
		return shopId;
	}

	public String getShopName() {
		return shopName;
	}

	// 基于shopId的哈希值
	@Override
	public int hashCode() {
		return shopId != null ? shopId.hashCode() : 0;
	}

	public boolean isInvalid() {
		return isInvalid;
	}

	public boolean isSelected() {
		return isSelected;
	}
	
	public boolean isSupportCredit() {
		return isSupportCredit;
	}

	public void setGoodsInfoList(List<ScanGoodsInfoBean> goodsInfoList) {
		this.goodsInfoList = goodsInfoList;
	}

	public void setInvalid(boolean isInvalid) {
		this.isInvalid = isInvalid;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	protected void setSupportCredit(boolean isSupportCredit) {
		this.isSupportCredit = isSupportCredit;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(shopId);
		dest.writeString(shopName);
		dest.writeByte((byte) (isSelected ? 1 : 0));
		dest.writeByte((byte) (isInvalid ? 1 : 0));
		// writeList writes each goods bean as a Serializable value, so any fields added to
		// ScanGoodsInfoBean must stay serializable.
		dest.writeList(goodsInfoList);
		dest.writeByte((byte) (isSupportCredit() ? 1 : 0));
	}

	public static final Parcelable.Creator<ScanShopInfoBean> CREATOR = new Parcelable.Creator<ScanShopInfoBean>() {
		
		@Override
		public final ScanShopInfoBean createFromParcel(final Parcel in) {
			return new ScanShopInfoBean(in);
		}

		@Override
		public final ScanShopInfoBean[] newArray(final int size) {
			return new ScanShopInfoBean[size];
		}
	};
	
}
