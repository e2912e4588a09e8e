/*
 * Carries the fields of one published listing: category, description, on-line time range, price,
 * origin, unit and shipping address. Values pass through setters and getters unchanged, with no
 * checks.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

public class PublishInfoReq extends BaseRequest {

    /**
     * categoryId and categoryName are set separately; nothing keeps the name matching the id, and
     * an unset id reads 0.
     */
    private long  categoryId;
    
    private String categoryName;
    /**
     * 详情信息
     */
    private String desc;
    /**
     * 产品上市时间
     */
    private long onLineTimeBegin;
    /**
     * 产品停市时间
     */
    private long onLineTimeEnd;
    
    /**
     * Price is held as a String, not a number, so it is sent as the caller formats it and is not
     * checked for being numeric.
     */
    private String price;
    /**
     * 产自
     */
    private String producingAreaId;
    /**
     * 产自
     */
    private String production;
    
    /**
     * 产品单位id
     */
    private long productionUnitId;
    
    /**
     * Paired with productionUnitId the same way categoryName is with categoryId: two separate
     * fields with no link kept between them.
     */
    private String productionUnitName;
    
    /**
     * 发货地
     */
    private String shipAddrId;
    
    
    

	public long getCategoryId() {
		return categoryId;
	}


	public String getCategoryName() {
		return categoryName;
	}


	public String getDesc() {
		return desc;
	}


	/**
	 * Both time bounds are primitive longs that read 0 when unset; nothing here checks that
	 * onLineTimeBegin is not after onLineTimeEnd.
	 */
	public long getOnLineTimeBegin() {
		return onLineTimeBegin;
	}


	public long getOnLineTimeEnd() {
		return onLineTimeEnd;
	}


	public String getPrice() {
		return price;
	}


	public String getProducingAreaId() {
		return producingAreaId;
	}


	public String getProduction() {
		return production;
	}


	public long getProductionUnitId() {
		return productionUnitId;
	}


	public String getProductionUnitName() {
		return productionUnitName;
	}


	public String getShipAddrId() {
		return shipAddrId;
	}


	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}


	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}


	public void setDesc(String desc) {
		this.desc = desc;
	}


	public void setOnLineTimeBegin(long onLineTimeBegin) {
		this.onLineTimeBegin = onLineTimeBegin;
	}


	public void setOnLineTimeEnd(long onLineTimeEnd) {
		this.onLineTimeEnd = onLineTimeEnd;
	}


	public void setPrice(String price) {
		this.price = price;
	}


	public void setProducingAreaId(String producingAreaId) {
		this.producingAreaId = producingAreaId;
	}


	public void setProduction(String production) {
		this.production = production;
	}


	public void setProductionUnitId(long productionUnitId) {
		this.productionUnitId = productionUnitId;
	}


	public void setProductionUnitName(String productionUnitName) {
		this.productionUnitName = productionUnitName;
	}


	public void setShipAddrId(String shipAddrId) {
		this.shipAddrId = shipAddrId;
	}
    
    
}
