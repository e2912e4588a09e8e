/*
 * Rebuilds ToBean objects for the Parcelable framework: reading fields is left to ToBean's Parcel
 * constructor, and arrays of the requested size are allocated.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Parcel;
import android.os.Parcelable;

final class ToBeanCreator implements Parcelable.Creator<ToBean> {

	@Override
	public final ToBean createFromParcel(Parcel source) {
		return new ToBean(source);
	}

	@Override
	public final ToBean[] newArray(int size) {
		return new ToBean[size];
	}

}
