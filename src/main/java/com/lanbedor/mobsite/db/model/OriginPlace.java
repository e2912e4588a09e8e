/*
 * Represents one place node with a parent id and a has-children flag. It can be stored with
 * ORMLite, parsed from a JSON list with Gson, and passed between Android components as a
 * Parcelable. The three-argument constructor leaves the parent id p at 0.
 */
package com.lanbedor.mobsite.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 字段名同时作为JSON键和数据库列名使用
 */
@DatabaseTable
public class OriginPlace implements Parcelable {
	
	public OriginPlace(){}
	public OriginPlace(long id,String name,int hasSub){
		this.i = id;
		this.n = name;
		this.hn = hasSub;
	}

	/**
	 * An instance field without DatabaseField, so ORMLite does not map it. Only an hn equal to
	 * this value counts as having children.
	 */
	private final int FLAG_HASCHILD = 1;
	
	// 是否有下级
	@DatabaseField
	private int hn;
	// 编号
	@DatabaseField(id = true)
	private long i;
	// 名称
	@DatabaseField
	private String n;
	// 上级编号
	@DatabaseField
	private long p;

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * @return the hn
	 */
	public int getHn() {
		return hn;
	}

	/**
	 * @return the i
	 */
	public long getI() {
		return i;
	}

	/**
	 * @return the n
	 */
	public String getN() {
		return n;
	}

	/**
	 * @return the p
	 */
	public long getP() {
		return p;
	}

	public boolean hasSubs() {
		return hn == FLAG_HASCHILD;
	}

	/**
	 * @param hn
	 *            the hn to set
	 */
	public void setHn(int hn) {
		this.hn = hn;
	}

	/**
	 * @param i
	 *            the i to set
	 */
	public void setI(long i) {
		this.i = i;
	}

	/**
	 * @param n
	 *            the n to set
	 */
	public void setN(String n) {
		this.n = n;
	}

	/**
	 * @param p
	 *            the p to set
	 */
	public void setP(long p) {
		this.p = p;
	}

	/**
	 * 将JSON字符串转换对象
	 * 
	 * @return
	 */
	public static List<OriginPlace> getInstancesFromJson(String json) {
		// Null input gives null, and any parse error is printed and also gives null, so callers
		// cannot tell the two cases apart.
		if (json == null) {
			return null;
		}
		List<OriginPlace> originPlaces = new ArrayList<OriginPlace>();
		Gson gson = new Gson();
		Type listType = new TypeToken<List<OriginPlace>>() {
		}.getType();
		try {
			originPlaces = gson.fromJson(json, listType);
		} catch (Exception e) {
			e.printStackTrace();
			originPlaces = null;
		}
		return originPlaces;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The write order hn, i, n, p must match the read order in the Parcel constructor, or
		// fields are read from the wrong positions.
		parcel.writeInt(hn);
		parcel.writeLong(i);
		parcel.writeString(n);
		parcel.writeLong(p);
	}

	private OriginPlace(Parcel in) {
		hn = in.readInt();
		i = in.readLong();
		n = in.readString();
		p = in.readLong();
	}

	public static final Parcelable.Creator<OriginPlace> CREATOR = new Parcelable.Creator<OriginPlace>() {
		@Override
		public OriginPlace createFromParcel(Parcel in) {
			return new OriginPlace(in);
		}

		@Override
		public OriginPlace[] newArray(int size) {
			return new OriginPlace[size];
		}
	};

}
