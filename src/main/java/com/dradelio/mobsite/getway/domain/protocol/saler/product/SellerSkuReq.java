/*
 * Holds one entry of SellerPublishProductReq.skus, with price, stock, minimum number, sales,
 * remark, sku text and version fields. Unlike the top-level requests here, it does not extend
 * BaseReq.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.product;

public class SellerSkuReq {

	/**
	 * minNum, pid, price and stockNum are primitives and read as 0 when unset; sales and version
	 * are boxed and read as null.
	 */
	private  int  minNum;
    
	private  long pid;
	
	/**
	 * Stored as an int; no unit or scale is applied in this class.
	 */
	private int  price;
	
	private String remark;
	
	private Long sales;
	
	private String sku;
	
	private  int  stockNum;
	
	private Integer version;

	public int getMinNum() {
		return minNum;
	}

	public long getPid() {
		return pid;
	}

	public int getPrice() {
		return price;
	}

	public String getRemark() {
		return remark;
	}

	public Long getSales() {
		return sales;
	}

	public String getSku() {
		return sku;
	}

	public int getStockNum() {
		return stockNum;
	}

	public Integer getVersion() {
		return version;
	}

	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}

	public void setPid(long pid) {
		this.pid = pid;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSales(Long sales) {
		this.sales = sales;
	}

	public void setSku(String sku) {
		this.sku = sku;
	}

	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}

	public void setVersion(Integer version) {
		this.version = version;
	}

	

}
