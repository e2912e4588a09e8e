/*
 * Request payload carrying a list of product ids and a single status value, with plain getters and
 * setters and no validation or defaults.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class BatchUpdateProductStatusReq extends BaseReq {

	private List<Long> pids;
	
	/**
	 * One value held beside the whole pids list; it is boxed, so it is null until set.
	 */
	private Integer status;

	public List<Long> getPids() {
		return pids;
	}

	public Integer getStatus() {
		return status;
	}

	public void setPids(List<Long> pids) {
		this.pids = pids;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}


	
	
}
