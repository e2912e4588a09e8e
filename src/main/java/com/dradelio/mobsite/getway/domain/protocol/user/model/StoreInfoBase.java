/*
 * Plain data holder for a store or goods listing: category, title, description, price, output with
 * its unit, origin, status and several time stamps. Every field is a boxed type or a string, so
 * any may be null when unset, and the class does no checks or conversions.
 */
package com.dradelio.mobsite.getway.domain.protocol.user.model;

/**
 * 商铺基础信息
 */
public class StoreInfoBase {
	private String categoryName; // 品类名称
	/**
	 * Time stamps here are Long values and the class fixes no unit, so creatTime, currTime and the
	 * online window must all use the same unit for comparisons between them to hold.
	 */
	private Long creatTime;// 创建商铺时间时间戳
	private Long currTime; // 系统当前时间时间戳
	private String desc;// 商品介绍
	private Long id; // 商品ID
	/**
	 * onLineTimeBegin and onLineTimeEnd bound a validity period; nothing here enforces that the
	 * begin is not after the end.
	 */
	private Long onLineTimeBegin; // 有效期开始时间
	private Long onLineTimeEnd; // 有效期结束时间
	private Long price; // 参考价
	private String producingArea; // 产地
	/**
	 * production holds a bare number whose unit name is kept separately in unitName, so the two
	 * should be set together.
	 */
	private Long production; // 产量
	private Integer status;// 商品状态
	private String title; // 商品标题
	private String unitName; // 产量单位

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

	public Long getProduction() {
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

	public void setProduction(Long production) {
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
