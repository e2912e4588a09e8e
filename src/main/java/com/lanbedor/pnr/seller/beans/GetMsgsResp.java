/*
 * Response bean that returns one page of message items along with the largest page number.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class GetMsgsResp extends BaseResponse {
	private List<GetMsgBean> list;// 消息对象
	/**
	 * maxPage is a nullable Integer, so check it before unboxing when deciding whether to ask for
	 * another page.
	 */
	private Integer maxPage;// 最大页码

	public List<GetMsgBean> getList() {
		return list;
	}

	public Integer getMaxPage() {
		return maxPage;
	}

	public void setList(List<GetMsgBean> list) {
		this.list = list;
	}

	public void setMaxPage(Integer maxPage) {
		this.maxPage = maxPage;
	}
}
