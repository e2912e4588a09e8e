/*
 * Location bean that describes a starting place as a province, a city and a region, each given as
 * an id plus a name, and it can be passed between Android components as a Parcelable.
 * writeToParcel writes the six values in province, city, region order. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order. The two sequences must change
 * together, or values land in the wrong fields.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class FromBean implements Parcelable {
	private Integer fromCityId;// 市id
	private String fromCityName;// 市名称
	private Integer fromProvId;// 省id
	private String fromProvName;// 省名称
	private Integer fromRegionId;// 区县id
	private String fromRegionName;// 区县名称

	public FromBean() {

	}

	/**
	 * readValue with the Integer class loader restores the boxed ids, including null ones, in the
	 * exact order that writeToParcel wrote them.
	 */
	protected FromBean(Parcel in) {
		fromProvId = (Integer) in.readValue(Integer.class.getClassLoader());
		fromProvName = in.readString();
		fromCityId = (Integer) in.readValue(Integer.class.getClassLoader());
		fromCityName = in.readString();
		fromRegionId = (Integer) in.readValue(Integer.class.getClassLoader());
		fromRegionName = in.readString();
	}

	/**
	 * The four-argument form leaves the region id and the region name null.
	 */
	public FromBean(Integer fromProvId, String fromProvName, Integer fromCityId, String fromCityName) {
		super();
		this.fromProvId = fromProvId;
		this.fromProvName = fromProvName;
		this.fromCityId = fromCityId;
		this.fromCityName = fromCityName;
	}

	public FromBean(Integer fromProvId, String fromProvName, Integer fromCityId, String fromCityName,
			Integer fromRegionId, String fromRegionName) {
		super();
		this.fromProvId = fromProvId;
		this.fromProvName = fromProvName;
		this.fromCityId = fromCityId;
		this.fromCityName = fromCityName;
		this.fromRegionId = fromRegionId;
		this.fromRegionName = fromRegionName;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no special objects, such as file descriptors, are written into the
		// parcel.
		return 0;
	}

	public Integer getFromCityId() {
		return fromCityId;
	}

	public String getFromCityName() {
		return fromCityName;
	}

	public Integer getFromProvId() {
		return fromProvId;
	}

	public String getFromProvName() {
		return fromProvName;
	}

	public Integer getFromRegionId() {
		return fromRegionId;
	}

	public String getFromRegionName() {
		return fromRegionName;
	}

	public void setFromCityId(Integer fromCityId) {
		this.fromCityId = fromCityId;
	}

	public void setFromCityName(String fromCityName) {
		this.fromCityName = fromCityName;
	}

	public void setFromProvId(Integer fromProvId) {
		this.fromProvId = fromProvId;
	}

	public void setFromProvName(String fromProvName) {
		this.fromProvName = fromProvName;
	}

	public void setFromRegionId(Integer fromRegionId) {
		this.fromRegionId = fromRegionId;
	}

	public void setFromRegionName(String fromRegionName) {
		this.fromRegionName = fromRegionName;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue is used for the Integer ids so that a null id survives the round trip, and
		// writeString likewise accepts null names.
		dest.writeValue(fromProvId);
		dest.writeString(fromProvName);
		dest.writeValue(fromCityId);
		dest.writeString(fromCityName);
		dest.writeValue(fromRegionId);
		dest.writeString(fromRegionName);
	}

	public static final Parcelable.Creator<FromBean> CREATOR = new Parcelable.Creator<FromBean>() {
		@Override
		public FromBean createFromParcel(Parcel in) {
			return new FromBean(in);
		}

		@Override
		public FromBean[] newArray(int size) {
			return new FromBean[size];
		}
	};
}
