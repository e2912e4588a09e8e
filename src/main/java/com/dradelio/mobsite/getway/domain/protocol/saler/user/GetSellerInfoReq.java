/*
 * Request for the detail of one record, chosen by its id together with an infoType; both are
 * boxed, so null means not set.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

/**
 * Description：取商家资料明细
 */
public class GetSellerInfoReq extends BaseReq {
	private Long id;
	private Integer infoType;
	
	public Long getId() {
		return id;
	}
	public Integer getInfoType() {
		return infoType;
	}
	
	public void setId(Long id) {
		this.id = id;
	}
	public void setInfoType(Integer infoType) {
		this.infoType = infoType;
	}
}
