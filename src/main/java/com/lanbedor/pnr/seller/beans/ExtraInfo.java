/*
 * Holds one int count of bank cards, which is 0 until it is set.
 */
package com.lanbedor.pnr.seller.beans;

public class ExtraInfo {
	private int bankCardCount;

	public int getBankCardCount() {
		return this.bankCardCount;
	}

	public void setBankCardCount(int bankCardCount) {
		this.bankCardCount = bankCardCount;
	}
}
