/*
 * Response bean that returns a list of banks together with a total record count.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class GetBanksResponse extends BaseResponse {
	private List<BankBean> channelList;// 银行列表
	/**
	 * total is stored separately from channelList, so it need not match the list's size.
	 */
	private int total;// 总条数

	public List<BankBean> getChannelList() {
		return channelList;
	}

	public int getTotal() {
		return total;
	}

	public void setChannelList(List<BankBean> channelList) {
		this.channelList = channelList;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
