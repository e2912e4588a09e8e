/*
 * Carries a destination as three levels (province, city and region), each with an Integer id and a
 * String name, so it can be passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must write and read the six fields in the same order. CREATOR gives the
 * framework access to that constructor through ToBeanCreator. Both public constructors only assign
 * fields, and no value is checked.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ToBean implements Parcelable {
	

	private Integer toProvId;
	private String toProvName;
	private Integer toCityId;
	private String toCityName;
	private Integer toRegionId;
	private String toRegionName;

	public ToBean(){}
	
	public ToBean(Integer toProvId, String toProvName, Integer toCityId,
			String toCityName, Integer toRegionId, String toRegionName) {
		this.toProvId = toProvId;
		this.toProvName = toProvName;
		this.toCityId = toCityId;
		this.toCityName = toCityName;
		this.toRegionId = toRegionId;
		this.toRegionName = toRegionName;
	}		
	
	/**
	 * The four-argument form leaves the region id and region name null.
	 */
	public ToBean(Integer toProvId, String toProvName, Integer toCityId,
			String toCityName) {
		super();
		this.toProvId = toProvId;
		this.toProvName = toProvName;
		this.toCityId = toCityId;
		this.toCityName = toCityName;
	}

	/**
	 * Nothing in this object needs special content flags, so no bits are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	public Integer getToCityId() {
		return toCityId;
	}

	public String getToCityName() {
		return toCityName;
	}

	public Integer getToProvId() {
		return toProvId;
	}

	public String getToProvName() {
		return toProvName;
	}

	public Integer getToRegionId() {
		return toRegionId;
	}

	public String getToRegionName() {
		return toRegionName;
	}

	public void setToCityId(Integer toCityId) {
		this.toCityId = toCityId;
	}

	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}

	public void setToProvId(Integer toProvId) {
		this.toProvId = toProvId;
	}

	public void setToProvName(String toProvName) {
		this.toProvName = toProvName;
	}

	public void setToRegionId(Integer toRegionId) {
		this.toRegionId = toRegionId;
	}

	public void setToRegionName(String toRegionName) {
		this.toRegionName = toRegionName;
	}
	
    // parcelable support
    protected ToBean(Parcel in) {
        // Fields are read back in exactly the order writeToParcel wrote them. readValue gives back
        // null for a null Integer, so an unset id comes back as null rather than 0.
        this.toProvId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toProvName = in.readString();
        this.toCityId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toCityName = in.readString();
        this.toRegionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.toRegionName = in.readString();
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue, rather than writeInt, is what allows a null id to be written. Reordering
		// these writes would break the Parcel constructor.
		dest.writeValue(toProvId);
		dest.writeString(toProvName);
		dest.writeValue(toCityId);
		dest.writeString(toCityName);
		dest.writeValue(toRegionId);
		dest.writeString(toRegionName);
    }
	
	/**
	 * Android finds this static field by its name CREATOR when it rebuilds ToBean objects from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<ToBean> CREATOR = new ToBeanCreator();
	
}
