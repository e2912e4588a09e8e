package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

/**
 * A wholesale market or purchase zone chosen for a shop. Two items with the same id and name are
 * equal, so a set drops a market picked twice.
 */
public class WholesaleMarketItem implements Serializable {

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
	public boolean equals(Object o) {
		if (!(o instanceof WholesaleMarketItem)) {
			return false;
		}
		WholesaleMarketItem other = (WholesaleMarketItem) o;
		return id == other.id && (name == null ? other.name == null : name.equals(other.name));
	}

	@Override
	public int hashCode() {
		return (int) (id ^ (id >>> 32)) * 31 + (name == null ? 0 : name.hashCode());
	}
}
