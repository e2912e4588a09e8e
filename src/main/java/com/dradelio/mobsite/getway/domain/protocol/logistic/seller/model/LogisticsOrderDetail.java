/*
 * Full view of one order: everything in LogisticsOrder plus the vehicles on it, a list of Long
 * item ids, a list of Integer type codes and a list of Description entries for its track. Getters
 * return the stored lists themselves, so a caller that edits one edits this order, and an unset
 * list reads as null rather than empty.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.seller.model;

import java.util.List;

public class LogisticsOrderDetail extends LogisticsOrder {

	private List<CompanyVehicle> companyVehicles;

	private List<Long> losOrderItems;

	private List<Integer> logosticsOrderTypes;
	/**
	 * 订单动态
	 */
	private List<Description> orderTrack;
	
	public List<CompanyVehicle> getCompanyVehicles() {
		return companyVehicles;
	}
	public List<Integer> getLogosticsOrderTypes() {
		return logosticsOrderTypes;
	}
	public List<Long> getLosOrderItems() {
		return losOrderItems;
	}
	public List<Description> getOrderTrack() {
		return orderTrack;
	}
	public void setCompanyVehicles(List<CompanyVehicle> companyVehicles) {
		this.companyVehicles = companyVehicles;
	}
	public void setLogosticsOrderTypes(List<Integer> logosticsOrderTypes) {
		this.logosticsOrderTypes = logosticsOrderTypes;
	}
	public void setLosOrderItems(List<Long> losOrderItems) {
		this.losOrderItems = losOrderItems;
	}
	public void setOrderTrack(List<Description> orderTrack) {
		this.orderTrack = orderTrack;
	}
}
