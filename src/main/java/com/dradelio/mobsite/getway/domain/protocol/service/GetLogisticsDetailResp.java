/*
 * Logistics detail reply: the BaseServiceResp fields plus take and delivery addresses, delivery
 * and arrival times, and a list of LogisticsGoods. Addresses and times are plain Strings, set and
 * returned unchanged with no parsing or format check, so callers must agree on their format
 * themselves.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.service.model.LogisticsGoods;

import java.util.List;

public class GetLogisticsDetailResp extends BaseServiceResp {
	
	private String takeAddr;

	private String deliveryAddr;

	private String deliveryTime;

	private String arriveTime;

	/**
	 * Null until set; the getter returns whatever reference was stored.
	 */
	private List<LogisticsGoods> logisticsGoods;

	
	
	public String getArriveTime() {
		return arriveTime;
	}

	public String getDeliveryAddr() {
		return deliveryAddr;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public List<LogisticsGoods> getLogisticsGoods() {
		return logisticsGoods;
	}

	public String getTakeAddr() {
		return takeAddr;
	}

	public void setArriveTime(String arriveTime) {
		this.arriveTime = arriveTime;
	}

	public void setDeliveryAddr(String deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	/**
	 * Stores the list reference itself; later edits to that list show through getLogisticsGoods.
	 */
	public void setLogisticsGoods(List<LogisticsGoods> logisticsGoods) {
		this.logisticsGoods = logisticsGoods;
	}

	public void setTakeAddr(String takeAddr) {
		this.takeAddr = takeAddr;
	}


	
}
