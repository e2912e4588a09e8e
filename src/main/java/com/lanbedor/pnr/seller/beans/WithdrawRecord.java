/*
 * One withdrawal entry, which inherits the bank card fields from BankCardBean and adds the amount,
 * a record id, a time, a status and a trade number.
 */
package com.lanbedor.pnr.seller.beans;

public class WithdrawRecord extends BankCardBean{
	/**
	 * amount and recordId are primitive longs, so when they are missing they read as 0.
	 */
	private long amount;
	private long recordId;
	/**
	 * recordTime and status are kept as the raw strings received; this class does not parse them.
	 */
	private String recordTime;
	private String status;
	private String tradeNo;
	
	
	public long getAmount() {
		return amount;
	}
	public long getRecordId() {
		return recordId;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public String getStatus() {
		return status;
	}
	public String getTradeNo() {
		return tradeNo;
	}
	public void setAmount(long amount) {
		this.amount = amount;
	}
	public void setRecordId(long recordId) {
		this.recordId = recordId;
	}
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}
	
	
}
