/*
 * Paged list request that extends BaseListReq with an infoType filter and a list of status codes;
 * the setter keeps the caller's list as it is, without copying.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.base.BaseListReq;

import java.util.List;

/**
 * Description：商家取个性化资料列表请求
 */
public class ListSellerInfoReq extends BaseListReq {
	private Integer infoType;
	private List<Integer> statuses;
	
	public Integer getInfoType() {
		return infoType;
	}
	public List<Integer> getStatuses() {
		return statuses;
	}
	
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
	public void setStatuses(List<Integer> statuses) {
		this.statuses = statuses;
	}
}
