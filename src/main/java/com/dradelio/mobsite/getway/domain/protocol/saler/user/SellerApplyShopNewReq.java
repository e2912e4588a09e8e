/*
 * Extends the shop application request with purchasing, logistics and business-type details,
 * including a shopSourceId that the parent does not have. The three buy lists hold ids and are
 * stored by reference, so callers that share a list also share its later changes. The support
 * options are kept as Integer rather than boolean, so null, 0 and other values stay distinct, and
 * nothing here maps them to true or false. toString is inherited unchanged from
 * SellerApplyShopReq, so none of the fields declared here appear in its output.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.user;

import java.util.List;

/**
 * Description：请求协议
 */
public class SellerApplyShopNewReq extends SellerApplyShopReq {
    private Long businessTypeId      ;//  经营类型Id
    /**
     * A null list and an empty list are distinct values here, since the setters store whatever
     * they are given.
     */
    private List<Long>  buyArea      ;//  采购区域id
    private List<Long>  buyCategory  ;//  采购类目id
    private List<Long>  buyMarket    ;//  采购市场id
    /**
     * The location text and its id are set independently, so nothing in this class keeps them
     * consistent with each other.
     */
    private String buyOnOtherLocation;// "南京市浦口区"
    private Long buyOnOtherLocationId;// 440100/长度6，
    private Integer buySupportBuy;    //  能否代采购
    private Integer buySupportCheck;  //  是否代质检
    private Integer buySupportCollection;// 代收款
    private Integer  buySupportLogistics;//  物流收款支持
    /**
     * Kept as free text rather than a number, so this class does no parsing or rounding of the
     * price.
     */
    private String logisticsPrice;    //物流报价
    private Integer logisticsSupportCheck;//  物流质检支持
    private Integer logisticsSupportCollection; //物流 收款支持
    private Long logisticsTypeId;     //  物流类型id
    private String mainScope;         //主营范围
    private Long marketLocationId;    //市场类型id
    private Integer marketOrProducer; //  业务类型/经销商或市场或小工厂
    private Long merchantsTypeId;     //  商家类型Id 
    /**
     * Also free text; no amount is computed from it here.
     */
    private String serviceCharge;     //  服务费用明细
    /**
     * The same field name is declared separately in GetSellerShopReq and SellerLoginResp;
     * SellerModifyShopRequest receives this copy through inheritance.
     */
    private Integer shopSourceId;     //推广网站id 1为qz 2为供货市场 3为工厂
    
    public Long getBusinessTypeId() {
		return businessTypeId;
	}
	public List<Long> getBuyArea() {
		return buyArea;
	}
	public List<Long> getBuyCategory() {
		return buyCategory;
	}
	public List<Long> getBuyMarket() {
		return buyMarket;
	}
	public String getBuyOnOtherLocation() {
		return buyOnOtherLocation;
	}
	public Long getBuyOnOtherLocationId() {
		return buyOnOtherLocationId;
	}
	public Integer getBuySupportBuy() {
		return buySupportBuy;
	}
	public Integer getBuySupportCheck() {
		return buySupportCheck;
	}
	public Integer getBuySupportCollection() {
		return buySupportCollection;
	}
	public Integer getBuySupportLogistics() {
		return buySupportLogistics;
	}
	public String getLogisticsPrice() {
		return logisticsPrice;
	}
	public Integer getLogisticsSupportCheck() {
		return logisticsSupportCheck;
	}
	public Integer getLogisticsSupportCollection() {
		return logisticsSupportCollection;
	}
	public Long getLogisticsTypeId() {
		return logisticsTypeId;
	}
	public String getMainScope() {
		return mainScope;
	}
	public Long getMarketLocationId() {
		return marketLocationId;
	}
	public Integer getMarketOrProducer() {
		return marketOrProducer;
	}
	public Long getMerchantsTypeId() {
		return merchantsTypeId;
	}
	public String getServiceCharge() {
		return serviceCharge;
	}
	public Integer getShopSourceId() {
		return shopSourceId;
	}
	public void setBusinessTypeId(Long businessTypeId) {
		this.businessTypeId = businessTypeId;
	}
	/**
	 * Stores the given list itself, so later changes by the caller show through getBuyArea;
	 * setBuyCategory and setBuyMarket behave the same way.
	 */
	public void setBuyArea(List<Long> buyArea) {
		this.buyArea = buyArea;
	}
	public void setBuyCategory(List<Long> buyCategory) {
		this.buyCategory = buyCategory;
	}
	public void setBuyMarket(List<Long> buyMarket) {
		this.buyMarket = buyMarket;
	}
	public void setBuyOnOtherLocation(String buyOnOtherLocation) {
		this.buyOnOtherLocation = buyOnOtherLocation;
	}
	public void setBuyOnOtherLocationId(Long buyOnOtherLocationId) {
		this.buyOnOtherLocationId = buyOnOtherLocationId;
	}
	public void setBuySupportBuy(Integer buySupportBuy) {
		this.buySupportBuy = buySupportBuy;
	}
	public void setBuySupportCheck(Integer buySupportCheck) {
		this.buySupportCheck = buySupportCheck;
	}
	public void setBuySupportCollection(Integer buySupportCollection) {
		this.buySupportCollection = buySupportCollection;
	}
	public void setBuySupportLogistics(Integer buySupportLogistics) {
		this.buySupportLogistics = buySupportLogistics;
	}
	public void setLogisticsPrice(String logisticsPrice) {
		this.logisticsPrice = logisticsPrice;
	}
	public void setLogisticsSupportCheck(Integer logisticsSupportCheck) {
		this.logisticsSupportCheck = logisticsSupportCheck;
	}
	public void setLogisticsSupportCollection(Integer logisticsSupportCollection) {
		this.logisticsSupportCollection = logisticsSupportCollection;
	}
	public void setLogisticsTypeId(Long logisticsTypeId) {
		this.logisticsTypeId = logisticsTypeId;
	}
	public void setMainScope(String mainScope) {
		this.mainScope = mainScope;
	}
	public void setMarketLocationId(Long marketLocationId) {
		this.marketLocationId = marketLocationId;
	}
	public void setMarketOrProducer(Integer marketOrProducer) {
		this.marketOrProducer = marketOrProducer;
	}
	public void setMerchantsTypeId(Long merchantsTypeId) {
		this.merchantsTypeId = merchantsTypeId;
	}
	public void setServiceCharge(String serviceCharge) {
		this.serviceCharge = serviceCharge;
	}
	public void setShopSourceId(Integer shopSourceId) {
		this.shopSourceId = shopSourceId;
	}

}
