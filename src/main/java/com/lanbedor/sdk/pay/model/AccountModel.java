/*
 * Carries an account's balance, credit amount and frozen amount as strings, added to the fields
 * inherited from ApiResponse and read and written through plain getters and setters.
 */
package com.lanbedor.sdk.pay.model;

import com.lanbedor.sdk.common.model.ApiResponse;

public class AccountModel extends ApiResponse{
	/**
	 * 余额
	 */
	private String balance;
	
	/**
	 * 信用金额
	 */
	private String creditAmount;
	
	/**
	 * 冻结金额
	 */
	private String frozenAmount;
	
	public String getBalance() {
		return balance;
	}

	public String getCreditAmount() {
		return creditAmount;
	}

	public String getFrozenAmount() {
		return frozenAmount;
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
