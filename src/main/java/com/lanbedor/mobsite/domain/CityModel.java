/*
 * A region from BasePlaceModel that also carries the list of its county regions; the list is
 * stored as given and stays null until set.
 */
package com.lanbedor.mobsite.domain;

import java.util.List;

public class CityModel extends BasePlaceModel {
	private List<CountyModel> childRegions;

	public List<CountyModel> getChildRegions() {
		return childRegions;
	}

	public void setChildRegions(List<CountyModel> childRegions) {
		this.childRegions = childRegions;
	}
}
