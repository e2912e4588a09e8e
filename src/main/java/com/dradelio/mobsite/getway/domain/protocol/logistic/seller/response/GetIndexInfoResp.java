/*
 * Reply for the seller's home page, holding two counts: routes and vehicles.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

/**
 * 卖家物流模块——首页数据返回对象
 */
public class GetIndexInfoResp extends BaseResp {
	/**
	 * Integer wrappers, so an unset count reads as null rather than zero.
	 */
	private Integer lineNum;//物流线路总数

	private Integer vehicleNum;//物流车辆总数
	
	public Integer getLineNum() {
		return lineNum;
	}

	public Integer getVehicleNum() {
		return vehicleNum;
	}

	public void setLineNum(Integer lineNum) {
		this.lineNum = lineNum;
	}

	public void setVehicleNum(Integer vehicleNum) {
		this.vehicleNum = vehicleNum;
	}
	

}
