/*
 * Parcelable value that carries a market's id, name and selection flag between screens.
 * writeToParcel and CREATOR must keep the same field order: id, name, then the flag as an int.
 * equals and hashCode use only id and name, so isSelected never affects set membership.
 */
package com.lanbedor.pnr.seller.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A wholesale market or purchase zone chosen for a shop. Two items with the same id and name are
 * equal, so a set drops a market picked twice.
 */
public class WholesaleMarketItem implements Parcelable {

	public static final Parcelable.Creator<WholesaleMarketItem> CREATOR = new Parcelable.Creator<WholesaleMarketItem>() {
		@Override
		public WholesaleMarketItem createFromParcel(Parcel source) {
			WholesaleMarketItem item = new WholesaleMarketItem();
			item.id = source.readLong();
			item.name = source.readString();
			// Booleans travel as an int, 1 for true; any other value reads back as false.
			item.isSelected = source.readInt() == 1;
			return item;
		}

		@Override
		public WholesaleMarketItem[] newArray(int size) {
			return new WholesaleMarketItem[size];
		}
	};


	private long id;
	private String name;
	private boolean isSelected;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(name);
		dest.writeInt(isSelected ? 1 : 0);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof WholesaleMarketItem)) {
			return false;
		}
		WholesaleMarketItem other = (WholesaleMarketItem) o;
		// Two null names count as equal.
		return id == other.id && (name == null ? other.name == null : name.equals(other.name));
	}

	@Override
	public int hashCode() {
		// Folds the 64-bit id into 32 bits, then mixes in the name hash; for example id 5 with a
		// null name gives 5 * 31 + 0 = 155.
		return (int) (id ^ (id >>> 32)) * 31 + (name == null ? 0 : name.hashCode());
	}
}
