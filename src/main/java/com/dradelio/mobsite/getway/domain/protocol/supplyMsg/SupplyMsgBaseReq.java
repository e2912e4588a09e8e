/*
 * Holds the fields shared by ApplyMsgReq, PreSaleMsgReq and WantBuyMsgReq: title, price,
 * description, production amount with its unit, and category. It extends BaseReq, and each field
 * has a plain getter and setter with no checks.
 */
package com.dradelio.mobsite.getway.domain.protocol.supplyMsg;

import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

public class SupplyMsgBaseReq extends BaseReq {

	/** 信息标题 **/
	private String title;

	/** 信息价格 **/
	private Long price;

	/** 信息描述 **/
	private String desc;

	/** 产量 **/
	private Long production;

	/** 产量单位id **/
	private Long productionUnitId;

	/** 类目id **/
	private Long categoryId;

	/** 类目名称 **/
	private String categoryName;

	/** 产量单位名称 **/
	private String productionUnitName;
	
	/**
	 * The category id and name are set independently, so a caller that changes one must also
	 * change the other.
	 */
	public Long getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getDesc() {
		return desc;
	}

	/**
	 * The price is a whole-number Long with no fraction part, and its unit is not defined here.
	 */
	public Long getPrice() {
		return price;
	}

	public Long getProduction() {
		return production;
	}

	/**
	 * The unit id and unit name are separate fields, and nothing keeps them describing the same
	 * unit.
	 */
	public Long getProductionUnitId() {
		return productionUnitId;
	}

	public String getProductionUnitName() {
		return productionUnitName;
	}

	public String getTitle() {
		return title;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setPrice(Long price) {
		this.price = price;
	}

	public void setProduction(Long production) {
		this.production = production;
	}

	public void setProductionUnitId(Long productionUnitId) {
		this.productionUnitId = productionUnitId;
	}

	public void setProductionUnitName(String productionUnitName) {
		this.productionUnitName = productionUnitName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Calls BaseReq's no-argument constructor, which subclasses reach through their own implicit
	 * constructors.
	 */
	public SupplyMsgBaseReq() {
		super();
	}
}
