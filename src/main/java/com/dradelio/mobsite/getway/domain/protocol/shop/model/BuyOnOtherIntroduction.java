/*
 * Introduction of a shop that buys on others' behalf, extending ShopNewIntroduction with support
 * flags, location, price, purchase scope and a service description. Scope is held as three
 * BaseTree lists for categories, cities and markets, each stored by reference as given. Every
 * field is a nullable wrapper or String, and no accessor checks its value.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.List;

public class BuyOnOtherIntroduction extends ShopNewIntroduction {
	/**
	 * Integer flag. Like logisticsSupported, gatherSupported and checkSupported below, its
	 * accepted values are not checked here.
	 */
	private Integer buySupported;//代购支持
	private Integer marketOrProducer;//市场或产地
	private String buyOnOtherLocation;//基本位置
	/**
	 * Price kept as a String, so it is sent exactly as set, with no numeric parsing.
	 */
	private String buyPrice;//服务费用
	/**
	 * Each of the three scope lists may be null or empty independently of the others.
	 */
	private List<BaseTree> categories;//采购范围产品
	private List<BaseTree> cities;//采购范围区域
	private List<BaseTree> markets;//采购范围市场
	/**
	 * These three support flags carry no comment of their own and follow the same Integer pattern
	 * as buySupported.
	 */
	private Integer logisticsSupported;
	private Integer gatherSupported;
	private Integer checkSupported;
	private String serviceDesc;//服务说明
	public String getBuyOnOtherLocation() {
		return buyOnOtherLocation;
	}
	public String getBuyPrice() {
		return buyPrice;
	}
	public Integer getBuySupported() {
		return buySupported;
	}
	public List<BaseTree> getCategories() {
		return categories;
	}
	public Integer getCheckSupported() {
		return checkSupported;
	}
	public List<BaseTree> getCities() {
		return cities;
	}
	public Integer getGatherSupported() {
		return gatherSupported;
	}
	public Integer getLogisticsSupported() {
		return logisticsSupported;
	}
	public Integer getMarketOrProducer() {
		return marketOrProducer;
	}
	public List<BaseTree> getMarkets() {
		return markets;
	}
	public String getServiceDesc() {
		return serviceDesc;
	}
	public void setBuyOnOtherLocation(String buyOnOtherLocation) {
		this.buyOnOtherLocation = buyOnOtherLocation;
	}
	public void setBuyPrice(String buyPrice) {
		this.buyPrice = buyPrice;
	}
	public void setBuySupported(Integer buySupported) {
		this.buySupported = buySupported;
	}
	public void setCategories(List<BaseTree> categories) {
		this.categories = categories;
	}
	public void setCheckSupported(Integer checkSupported) {
		this.checkSupported = checkSupported;
	}
	public void setCities(List<BaseTree> cities) {
		this.cities = cities;
	}
	public void setGatherSupported(Integer gatherSupported) {
		this.gatherSupported = gatherSupported;
	}
	public void setLogisticsSupported(Integer logisticsSupported) {
		this.logisticsSupported = logisticsSupported;
	}
	public void setMarketOrProducer(Integer marketOrProducer) {
		this.marketOrProducer = marketOrProducer;
	}
	public void setMarkets(List<BaseTree> markets) {
		this.markets = markets;
	}
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}


	
}
