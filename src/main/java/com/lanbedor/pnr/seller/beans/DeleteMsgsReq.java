/*
 * Request bean listing the message ids to delete, together with the message type they belong to.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class DeleteMsgsReq extends BaseRequest {
	/**
	 * A null or empty list is stored as given; nothing here checks it.
	 */
	private List<Long> ids;
	private Integer infoType;// 类型

	public List<Long> getIds() {
		return ids;
	}

	public Integer getInfoType() {
		return infoType;
	}

	public void setIds(List<Long> ids) {
		this.ids = ids;
	}

	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
}
