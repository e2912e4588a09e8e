/*
 * Reply for the seller's personal centre: an average rating and a vehicle count.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.response;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class GetShopInfoResp extends BaseResp{
	
	/**
	 * Score is a string, so any rounding or formatting is decided by whoever sets it, not here.
	 */
	private String averageScore;//平均分数
	private Integer vehiclecount;//车辆数
	public String getAverageScore() {
		return averageScore;
	}
	public Integer getVehiclecount() {
		return vehiclecount;
	}
	public void setAverageScore(String averageScore) {
		this.averageScore = averageScore;
	}
	public void setVehiclecount(Integer vehiclecount) {
		this.vehiclecount = vehiclecount;
	}
	

}
