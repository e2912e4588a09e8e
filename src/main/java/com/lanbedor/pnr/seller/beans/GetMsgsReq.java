/*
 * Request bean for a page of messages, filtered by info type and by a list of status codes.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class GetMsgsReq extends BaseRequest {
	private int infoType;// 信息类型
	/**
	 * infoType and pageNum are primitive ints, so they are sent as 0 when unset, while statuses
	 * can be null.
	 */
	private int pageNum;// 页码
	private List<Integer> statuses;// 状态

	public int getInfoType() {
		return infoType;
	}

	public int getPageNum() {
		return pageNum;
	}

	public List<Integer> getStatuses() {
		return statuses;
	}

	public void setInfoType(int infoType) {
		this.infoType = infoType;
	}

	public void setPageNum(int pageNum) {
		this.pageNum = pageNum;
	}

	public void setStatuses(List<Integer> statuses) {
		this.statuses = statuses;
	}
}
