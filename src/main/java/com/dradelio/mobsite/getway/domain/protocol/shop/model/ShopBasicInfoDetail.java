/*
 * Basic shop detail extending ShopNewIntroduction with the buy-on-behalf location and address,
 * purchase scope as three BaseTree lists, and a service-code list. It also holds a market location
 * with its id, plus text fields for logistics type, merchant type, main scope, main product and
 * service charge. ShopBasicInfoResp carries it as its shop field. The accessors store and return
 * values unchanged, and the buy-market list can be set through two setter names.
 */
package com.dradelio.mobsite.getway.domain.protocol.shop.model;

import com.dradelio.mobsite.getway.domain.base.BaseTree;

import java.util.List;

public class ShopBasicInfoDetail extends ShopNewIntroduction{

	private String buyOnOtherLocation;//代购地址位置
	private String buyOnOtherLocationAddr;//代购地址
	private List<BaseTree> buyArea;//采购区域范围
	private List<BaseTree> buyCategory;//采购品类范围
	/**
	 * Read through getBuyMarkets and written by either setBuyMarket or setBuyMarkets. Both setters
	 * assign this one field, so the last call wins.
	 */
	private List<BaseTree> buyMarket;//采购市场范围
	/**
	 * Integer service codes; this class does not define their meaning.
	 */
	private List<Integer> buyOnOtherService;//代购服务列表
	/**
	 * Text form of the location, held apart from marketLocationId; nothing here keeps the two in
	 * step.
	 */
	private String marketLocation;//省市区
	private Integer marketLocationId;//省市区的id
	/**
	 * 物流类型
	 */
	private String logisticsType;
	/**
	 * 代购类型
	 */
	private String merchantsType;
	/**
	 * 主营范围
	 */
	private String mainScope;
	/**
	 * 主营产品
	 */
	private String mainProduct;
	
	/**
	 *服务费用报价 
	 */
	private String serviceCharge;
	
	/**
	 * The field name starts with an uppercase letter, but its accessors are getMarketOrProducer
	 * and setMarketOrProducer, so getter/setter-based mapping sees the property marketOrProducer.
	 */
	private Integer MarketOrProducer;

	public List<BaseTree> getBuyArea() {
		return buyArea;
	}

	public List<BaseTree> getBuyCategory() {
		return buyCategory;
	}

	/**
	 * The getter name is plural while the field it returns is singular.
	 */
	public List<BaseTree> getBuyMarkets() {
		return buyMarket;
	}

	public String getBuyOnOtherLocation() {
		return buyOnOtherLocation;
	}

	public String getBuyOnOtherLocationAddr() {
		return buyOnOtherLocationAddr;
	}

	public List<Integer> getBuyOnOtherService() {
		return buyOnOtherService;
	}

	public String getLogisticsType() {
		return logisticsType;
	}

	public String getMainProduct() {
		return mainProduct;
	}

	public String getMainScope() {
		return mainScope;
	}

	public String getMarketLocation() {
		return marketLocation;
	}

	public Integer getMarketLocationId() {
		return marketLocationId;
	}

	public Integer getMarketOrProducer() {
		return MarketOrProducer;
	}

	public String getMerchantsType() {
		return merchantsType;
	}

	public String getServiceCharge() {
		return serviceCharge;
	}

	public void setBuyArea(List<BaseTree> buyArea) {
		this.buyArea = buyArea;
	}

	public void setBuyCategory(List<BaseTree> buyCategory) {
		this.buyCategory = buyCategory;
	}

	public void setBuyMarket(List<BaseTree> buyMarket) {
		this.buyMarket = buyMarket;
	}

	/**
	 * Has the same effect as setBuyMarket above, since both write buyMarket, so a mapper matching
	 * either name fills the field.
	 */
	public void setBuyMarkets(List<BaseTree> buyMarkets) {
		this.buyMarket = buyMarkets;
	}

	public void setBuyOnOtherLocation(String buyOnOtherLocation) {
		this.buyOnOtherLocation = buyOnOtherLocation;
	}

	public void setBuyOnOtherLocationAddr(String buyOnOtherLocationAddr) {
		this.buyOnOtherLocationAddr = buyOnOtherLocationAddr;
	}

	public void setBuyOnOtherService(List<Integer> buyOnOtherService) {
		this.buyOnOtherService = buyOnOtherService;
	}

	public void setLogisticsType(String logisticsType) {
		this.logisticsType = logisticsType;
	}

	public void setMainProduct(String mainProduct) {
		this.mainProduct = mainProduct;
	}

	public void setMainScope(String mainScope) {
		this.mainScope = mainScope;
	}

	public void setMarketLocation(String marketLocation) {
		this.marketLocation = marketLocation;
	}

	public void setMarketLocationId(Integer marketLocationId) {
		this.marketLocationId = marketLocationId;
	}

	/**
	 * Assigns the capitalized field directly. The parameter has a different name, so no this
	 * qualifier is needed.
	 */
	public void setMarketOrProducer(Integer integer) {
		MarketOrProducer = integer;
	}

	public void setMerchantsType(String merchantsType) {
		this.merchantsType = merchantsType;
	}

	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	

	
}
