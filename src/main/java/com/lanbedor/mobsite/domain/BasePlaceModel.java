/*
 * Serializable base for a region, holding an int id, a name and the id of its parent region.
 * CityModel and CountyModel extend it, so a city and its counties share one shape and link upward
 * by parentId.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

public class BasePlaceModel implements Serializable {
	/**
	 * 区域ID
	 */
	private int regionId;
	/**
	 * 区域名称
	 */
	private String regionName;
	/**
	 * 父级区域ID
	 */
	private int parentId;
	
	public int getParentId() {
		return parentId;
	}
	public int getRegionId() {
		return regionId;
	}
	public String getRegionName() {
		return regionName;
	}
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}
	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}
}
