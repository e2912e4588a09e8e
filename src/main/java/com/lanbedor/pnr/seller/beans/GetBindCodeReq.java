/*
 * Parcelable holder for the card-binding request fields: mobile, identity and card details,
 * validity date, cvv2, channel, verification code and bind number. It is passed between Android
 * components. writeToParcel and the Parcel constructor must keep the same field order, including
 * the isQuickPayment byte placed after cardNo, or values are read into the wrong fields.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class GetBindCodeReq implements Parcelable {
	public String type;
	public String bizType;
	public String paymentTypeId;
	public String mobile;
	public String name;
	public String idNo;
	public String cardNo;
	public String validDate;
	public String cvv2;
	public String channelId;
	public String verifyCode;

	/**
	 * bindNo starts null and goes through writeString and readString like the other Strings, so a
	 * null value survives the round trip.
	 */
	public String bindNo = null;

	public boolean isQuickPayment = false;


	public GetBindCodeReq() {
	}

	protected GetBindCodeReq(Parcel in) {
		mobile = in.readString();
		type = in.readString();
		bizType=in.readString();
		channelId=in.readString();
		name=in.readString();
		idNo=in.readString();
		cardNo=in.readString();
		// The boolean travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
		// back as true.
		isQuickPayment=in.readByte() != 0;
		validDate=in.readString();
		cvv2=in.readString();
		paymentTypeId=in.readString();
		verifyCode=in.readString();
		bindNo=in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mobile);
		dest.writeString(type);
		dest.writeString(bizType);
		dest.writeString(channelId);
		dest.writeString(name);
		dest.writeString(idNo);
		dest.writeString(cardNo);
		dest.writeByte((byte) (isQuickPayment ? 1 : 0));
		dest.writeString(validDate);
		dest.writeString(cvv2);
		dest.writeString(paymentTypeId);
		dest.writeString(verifyCode);
		dest.writeString(bindNo);
	}

	public static final Creator<GetBindCodeReq> CREATOR = new Creator<GetBindCodeReq>() {
		@Override
		public GetBindCodeReq createFromParcel(Parcel in) {
			return new GetBindCodeReq(in);
		}

		@Override
		public GetBindCodeReq[] newArray(int size) {
			return new GetBindCodeReq[size];
		}
	};
}
