/*
 * View data for one packaged goods line: a long goods id, a SKU string, the name, the count and
 * its unit. The count is a string, so it is shown as given and must be parsed before any
 * arithmetic.
 */
package com.lanbedor.mobsite.domain;

public class PackagingViewModel{
	private long goodsId;
	private String sku;
	private String goodsName;
	private String goodsCount;
	private String goodsCountUnit;
	public String getGoodsCount() {
		return goodsCount;
	}
	public String getGoodsCountUnit() {
		return goodsCountUnit;
	}
	public long getGoodsId() {
		return goodsId;
	}
	public String getGoodsName() {
		return goodsName;
	}
	public String getSku() {
		return sku;
	}
	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}
	public void setGoodsCountUnit(String goodsCountUnit) {
		this.goodsCountUnit = goodsCountUnit;
	}
	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public void setSku(String sku) {
		this.sku = sku;
	}
}
