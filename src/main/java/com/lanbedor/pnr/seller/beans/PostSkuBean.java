/*
 * Holds one SKU entry of a posted good as plain fields; the int counts default to 0, and the
 * nullable fields stay null until their setters are called.
 */
package com.lanbedor.pnr.seller.beans;

import java.io.Serializable;

public class PostSkuBean implements Serializable {
	private String sku = null;
	private int minNum = 0;
	/**
	 * Only price among the numbers is a wrapper, so an unset price is null, while an unset minNum,
	 * sales, stockNum or version reads 0 and can't be told apart from a real 0.
	 */
	private Long price = null;
	private String remark = null;
	private int sales = 0;
	private int stockNum = 0;
	private int version = 0;
	public int getMinNum() {
		return minNum;
	}
	public Long getPrice() {
		return price;
	}
	public String getRemark() {
		return remark;
	}
	public int getSales() {
		return sales;
	}
	public String getSku() {
		return sku;
	}
	public int getStockNum() {
		return stockNum;
	}
	public int getVersion() {
		return version;
	}
	public void setMinNum(int minNum) {
		this.minNum = minNum;
	}
	public void setPrice(Long price) {
		this.price = price;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setSales(int sales) {
		this.sales = sales;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
	public void setStockNum(int stockNum) {
		this.stockNum = stockNum;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
