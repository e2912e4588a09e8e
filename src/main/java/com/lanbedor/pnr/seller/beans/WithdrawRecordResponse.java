/*
 * One page of withdrawal records returned from the server. total is kept apart from recordList,
 * and nothing in this class keeps the two in step.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class WithdrawRecordResponse extends BaseResponse{
	private List<WithdrawRecord> recordList;
	/**
	 * A primitive long, so it reads as 0 when the reply leaves it out.
	 */
	private long total;
	
	public List<WithdrawRecord> getRecordList() {
		return recordList;
	}
	public long getTotal() {
		return total;
	}
	public void setRecordList(List<WithdrawRecord> recordList) {
		this.recordList = recordList;
	}
	public void setTotal(long total) {
		this.total = total;
	}
	
	
}
