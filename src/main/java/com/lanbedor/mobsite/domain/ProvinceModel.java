/*
 * A BasePlaceModel that also holds a list of CityModel child regions; the list stays null until it
 * is set.
 */
package com.lanbedor.mobsite.domain;

import java.util.List;

/**
 * 地区中的省份
 * 
 */
public class ProvinceModel extends BasePlaceModel {

	private List<CityModel> childRegions;

	public List<CityModel> getChildRegions() {
		return childRegions;
	}

	public void setChildRegions(List<CityModel> childRegions) {
		this.childRegions = childRegions;
	}
	
}
