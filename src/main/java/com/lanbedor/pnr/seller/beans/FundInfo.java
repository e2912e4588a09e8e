/*
 * Holds an account's balance, credit amount and frozen amount, all as Strings, so any parsing or
 * arithmetic on them happens outside this class.
 */
package com.lanbedor.pnr.seller.beans;

public class FundInfo {
	private String balance;
	private String creditAmount;
	private String frozenAmount;

	public String getBalance() {
		return this.balance;
	}

	public String getCreditAmount() {
		return this.creditAmount;
	}

	public String getFrozenAmount() {
		return this.frozenAmount;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setCreditAmount(String creditAmount) {
		this.creditAmount = creditAmount;
	}

	public void setFrozenAmount(String frozenAmount) {
		this.frozenAmount = frozenAmount;
	}
}
