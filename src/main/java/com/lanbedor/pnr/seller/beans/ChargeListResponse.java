package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;
import java.util.List;

/**
 * One page of deposit records (dilipay.deposit.list.query); total counts all records.
 */
public class ChargeListResponse extends BaseResponse {

	private int total;
	private List<ChargeBean> list;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<ChargeBean> getList() {
		return list;
	}

	public void setList(List<ChargeBean> list) {
		this.list = list;
	}
}
