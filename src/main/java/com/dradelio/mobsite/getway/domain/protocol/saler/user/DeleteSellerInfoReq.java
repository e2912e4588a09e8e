/*
 * Delete request that names the records by a list of ids and an infoType, on top of the BaseReq
 * fields.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

/**
 * Description：删除资料请求协议
 */
public class DeleteSellerInfoReq extends BaseReq {
	private List<Long> ids;
	private Integer infoType;
	
	public List<Long> getIds() {
		return ids;
	}
	public Integer getInfoType() {
		return infoType;
	}
	
	/**
	 * Keeps the caller's list object itself rather than a copy.
	 */
	public void setIds(List<Long> ids) {
		this.ids = ids;
	}
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
}
