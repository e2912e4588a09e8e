/*
 * Adds paging data to the shared response fields: totalPage is an int that stays 0 unless set, and
 * list stays null until a reply fills it.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;
import java.util.List;

/**
 * One page of trade bills (dilipay.bill.list.query).
 */
public class BillListResponse extends BaseResponse {

	private int totalPage;
	private List<BillBean> list;

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public List<BillBean> getList() {
		return list;
	}

	public void setList(List<BillBean> list) {
		this.list = list;
	}
}
