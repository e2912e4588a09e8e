/*
 * Carries a version-check response: current version, message, upgrade level, update info and
 * update URL. It is built either from JSON through Gson, which matches keys to field names, or
 * from a Parcel. writeToParcel and CREATOR must keep the same field order: two strings, an int,
 * then two strings.
 */
package com.lanbedor.mobsite.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * 检查版本更新返回的版本信息
 * 
 */
public class VersionUpdate
		implements
			Parcelable {

	private String currentVersion;
	private String msg;
	private int upgradeLevel;
	private String upInfo;
	private String upUrl;

	/**
	 * 从json字符串解析VersionUpdate版本信息实体，为null或解析失败时返回null
	 */
	public static VersionUpdate getInstancesFromJson(String json) {
		// Returns null both for null input and when Gson throws (after printing the stack trace),
		// so callers must null-check the result.
		VersionUpdate result = null;
		if (null == json) {
			return result;
		}

		// Gson fills the private fields by reflection using their names, so renaming a field
		// breaks parsing of the matching JSON key.
		Gson gson = new Gson();
		try {
			result = gson.fromJson(json, VersionUpdate.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getCurrentVersion() {
		return currentVersion;
	}

	public String getMsg() {
		return msg;
	}

	public String getUpInfo() {
		return upInfo;
	}

	public String getUpUrl() {
		return upUrl;
	}

	public int getUpgradeLevel() {
		return upgradeLevel;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUpInfo(String upInfo) {
		this.upInfo = upInfo;
	}

	public void setUpUrl(String upUrl) {
		this.upUrl = upUrl;
	}

	public void setUpgradeLevel(int upgradeLevel) {
		this.upgradeLevel = upgradeLevel;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.currentVersion);
		dest.writeString(this.msg);
		dest.writeInt(this.upgradeLevel);
		dest.writeString(this.upInfo);
		dest.writeString(this.upUrl);
	}	

	public static final Parcelable.Creator<VersionUpdate> CREATOR = new Parcelable.Creator<VersionUpdate>() {
		@Override
		public VersionUpdate createFromParcel(Parcel source) {
			// Uses the implicit no-argument constructor and assigns the private fields directly,
			// which a nested class is allowed to do.
			VersionUpdate result = new VersionUpdate();
			result.currentVersion = source.readString();
			result.msg = source.readString();
			result.upgradeLevel = source.readInt();
			result.upInfo = source.readString();
			result.upUrl = source.readString();
			return result;
		}

		@Override
		public VersionUpdate[] newArray(int size) {
			return new VersionUpdate[size];
		}
	};
}
