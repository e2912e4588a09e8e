/*
 * Serializable area entry with a Long id, an area name and a guiSuId. The two-argument constructor
 * sets only id and name, so guiSuId stays null until setGuiSuId is called.
 */
package com.lanbedor.mobsite.domain;

import java.io.Serializable;

public class DaiGouAreaBean implements Serializable{
	// 区域名
	private String areaName;
	// 主键
	private Long id;
	private Long guiSuId;

	public DaiGouAreaBean() {
		super();
	}

	public DaiGouAreaBean(Long id, String areaName) {
		super();
		this.id = id;
		this.areaName = areaName;
	}

	public String getAreaName() {
		return areaName;
	}

	public Long getGuiSuId() {
		return guiSuId;
	}

	public Long getId() {
		return id;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public void setGuiSuId(Long guiSuId) {
		this.guiSuId = guiSuId;
	}

	public void setId(Long id) {
		this.id = id;
	}

}
