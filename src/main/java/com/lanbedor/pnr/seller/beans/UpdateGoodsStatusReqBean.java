/*
 * Request body for changing the status of several goods in one call, made of a list of product
 * ids, the seller id and the new status code.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class UpdateGoodsStatusReqBean extends BaseRequest{
	private List<Long> pids;     //: 商品ID
	/**
	 * sellerId and status are primitives, so when unset they default to 0 rather than null, unlike
	 * pids.
	 */
	private long sellerId;        //: 经营户Id
	private int status;           //: 状态
	
	public List<Long> getPids() {
		return pids;
	}
	public long getSellerId() {
		return sellerId;
	}
	public int getStatus() {
		return status;
	}
	public void setPids(List<Long> pids) {
		this.pids = pids;
	}
	public void setSellerId(long sellerId) {
		this.sellerId = sellerId;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
