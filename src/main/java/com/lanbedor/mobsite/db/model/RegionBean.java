/*
 * Shared ORMLite fields of the province, city and county tables. Each row has a generated row id
 * plus the region's own id, its name and a parent id, with plain getters and setters.
 */
package com.lanbedor.mobsite.db.model;

import com.j256.ormlite.field.DatabaseField;

/**
 * 地区（从 assets 的地区数据导入）：省、市、区县三张表共用的字段。DAO 按字段名 "regionId"、"regionName"、"parentId" 查询。
 */
public abstract class RegionBean {

	@DatabaseField(generatedId = true)
	private int id;

	/**
	 * regionId is stored separately from the generated row id, and the DAO queries by this field
	 * name.
	 */
	@DatabaseField
	private int regionId;

	@DatabaseField
	private String regionName;

	@DatabaseField
	private int parentId;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public int getParentId() {
		return parentId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}
}
