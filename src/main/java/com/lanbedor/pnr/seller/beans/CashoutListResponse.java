/*
 * Adds to the shared response fields a page of withdrawal entries; total is an int that stays 0
 * until set, and list stays null until set.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;
import java.util.List;

/**
 * One page of withdrawal records (dilipay.withdraw.list.query); total counts all records.
 */
public class CashoutListResponse extends BaseResponse {

	private int total;
	private List<CashoutBean> list;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<CashoutBean> getList() {
		return list;
	}

	public void setList(List<CashoutBean> list) {
		this.list = list;
	}
}
