/*
 * Holds one saler item record as plain mutable fields, read and written through matching getters
 * and setters with no logic, validation or defaults. Every field starts as null until its setter
 * runs. Times are kept as Long values, price as a Long, and production and status as Integer.
 * Nothing here ties onLineTimeBegin to onLineTimeEnd, or creatTime to currTime, so an end earlier
 * than its begin is stored as given. SalerInfoDetail extends this class, so any field added here
 * also appears in that type.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user.model;

public class SalerInfoBase{

	private String categoryName;
	private Long creatTime;
	private Long currTime;
	private String desc;
	private Long id;
	private Long onLineTimeBegin;
	private Long onLineTimeEnd;
	/**
	 * price is a whole Long with no scale kept beside it, and unitName is a separate free string
	 * that this class never links to it.
	 */
	private Long price;
	private String producingArea;
	private Integer production;
	private Integer status;
	private String title;
	private String unitName;
	public String getCategoryName() {
		return categoryName;
	}
	public Long getCreatTime() {
		return creatTime;
	}
	public Long getCurrTime() {
		return currTime;
	}
	public String getDesc() {
		return desc;
	}
	public Long getId() {
		return id;
	}
	public Long getOnLineTimeBegin() {
		return onLineTimeBegin;
	}
	public Long getOnLineTimeEnd() {
		return onLineTimeEnd;
	}
	public Long getPrice() {
		return price;
	}
	public String getProducingArea() {
		return producingArea;
	}
	public Integer getProduction() {
		return production;
	}
	public Integer getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	public String getUnitName() {
		return unitName;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setCreatTime(Long creatTime) {
		this.creatTime = creatTime;
	}
	public void setCurrTime(Long currTime) {
		this.currTime = currTime;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public void setOnLineTimeBegin(Long onLineTimeBegin) {
		this.onLineTimeBegin = onLineTimeBegin;
	}
	public void setOnLineTimeEnd(Long onLineTimeEnd) {
		this.onLineTimeEnd = onLineTimeEnd;
	}
	public void setPrice(Long price) {
		this.price = price;
	}
	public void setProducingArea(String producingArea) {
		this.producingArea = producingArea;
	}
	public void setProduction(Integer production) {
		this.production = production;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
	
	
}
