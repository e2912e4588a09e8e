/*
 * Parcelable destination made of province, city and region, each as an id string and a name
 * string. writeToParcel and CREATOR must handle the six strings in the same order: province id,
 * province name, city id, city name, region id, region name. A Parcel carries no field names, so
 * swapping any pair on one side silently puts values into the wrong fields. toString prints all
 * six in that same order.
 */
package com.lanbedor.mobsite.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class LineLocationBean implements Parcelable {
	/** 到达的城市id */
	String toCityId;
	/** 到达的城市name */
	String toCityName;
	/** 到达的区域id */
	String toRegionId;
	/** 到达的区域name */
	String toRegionName;
	/** 到达的省 */
	String toProvId;
	/** 到达的省 */
	String toProvName;

	/**
	 * Android looks up this static CREATOR field by name to rebuild instances. It writes the
	 * package-private fields directly on a fresh object instead of going through the setters.
	 */
	public static final Parcelable.Creator<LineLocationBean> CREATOR = new Creator<LineLocationBean>() {
		@Override
		public final LineLocationBean createFromParcel(Parcel source) {
			LineLocationBean task = new LineLocationBean();
			// 读出来之后的顺序要和写进去的顺序一样
			task.toProvId = source.readString();
			task.toProvName = source.readString();// 名称
			task.toCityId = source.readString();
			task.toCityName = source.readString();// 名称
			task.toRegionId = source.readString();
			task.toRegionName = source.readString();// 名称
			return task;
		}

		@Override
		public final LineLocationBean[] newArray(int size) {
			return new LineLocationBean[size];
		}
	};

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written and no file descriptors are included.
		return 0;
	}

	public String getToCityId() {
		return toCityId;
	}

	public String getToCityName() {
		return toCityName;
	}

	public String getToProvId() {
		return toProvId;
	}

	public String getToProvName() {
		return toProvName;
	}

	public String getToRegionId() {
		return toRegionId;
	}

	public String getToRegionName() {
		return toRegionName;
	}

	public void setToCityId(String toCityId) {
		this.toCityId = toCityId;
	}

	public void setToCityName(String toCityName) {
		this.toCityName = toCityName;
	}

	public void setToProvId(String toProvId) {
		this.toProvId = toProvId;
	}

	public void setToProvName(String toProvName) {
		this.toProvName = toProvName;
	}

	public void setToRegionId(String toRegionId) {
		this.toRegionId = toRegionId;
	}

	public void setToRegionName(String toRegionName) {
		this.toRegionName = toRegionName;
	}

	@Override
	public String toString() {
		return "LineLocationBean [toProvId=" + toProvId + ", toProvName="
				+ toProvName + ", toCityId=" + toCityId + ", toCityName="
				+ toCityName + ", toRegionId=" + toRegionId + ", toRegionName="
				+ toRegionName + "]";
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// 顺序要和读出来的顺序一样
		dest.writeString(toProvId);
		dest.writeString(toProvName);
		dest.writeString(toCityId);
		dest.writeString(toCityName);
		dest.writeString(toRegionId);
		dest.writeString(toRegionName);
	}
}
