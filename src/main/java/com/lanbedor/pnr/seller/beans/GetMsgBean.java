/*
 * Item bean for one product entry in a message list. It holds the id, title, category, unit, unit
 * price, output amount, description, status and place of origin. It also holds times for creation,
 * for the current moment and for an on-shelf window. Every field is boxed, so any of them can be
 * null, and no method derives or checks any value.
 */
package com.lanbedor.pnr.seller.beans;

public class GetMsgBean {
	private Long id;// 商品编号
	private String title;// 商品名称
	private String categoryName;// 分类名称
	private String unitName;// 单位名称
	/**
	 * Price is a whole Long, and nothing here scales or formats it.
	 */
	private Long price;// 单价
	private Integer production;// 产量
	private String desc;// 商品描述
	/**
	 * Status is a bare Integer code, and its values are not defined here.
	 */
	private Integer status;// 状态
	private String producingArea;// 产地
	/**
	 * The times are Longs, and this class sets no unit or time zone for them.
	 */
	private Long creatTime;// 创建时间
	private Long currTime;// 当前时间
	/**
	 * Nothing here checks that onLineTimeBegin comes before onLineTimeEnd.
	 */
	private Long onLineTimeBegin;// 单品上架.
	private Long onLineTimeEnd;// 单品下架.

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
