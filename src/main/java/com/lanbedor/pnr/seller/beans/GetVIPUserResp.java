/*
 * Paged reply carrying one page of VipInfoBean entries and the highest page number, using plain
 * getters and setters on top of BaseResponse.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseResponse;

import java.util.List;

public class GetVIPUserResp extends BaseResponse{
	/**
	 * Boxed, so it is null rather than 0 when never set.
	 */
	private Integer maxPageNum;
	
	private List<VipInfoBean> vipList;
	
	

	public Integer getMaxPageNum() {
		return maxPageNum;
	}



	public List<VipInfoBean> getVipList() {
		return vipList;
	}



	public void setMaxPageNum(Integer maxPageNum) {
		this.maxPageNum = maxPageNum;
	}



	public void setVipList(List<VipInfoBean> vipList) {
		this.vipList = vipList;
	}
}
