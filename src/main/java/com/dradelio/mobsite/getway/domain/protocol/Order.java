/*
 * Holds one order as returned to the client: consignee, market, shop and its location, products,
 * state, delivery and pickup details, payment amounts and timestamps. It extends OrderSumInfo and
 * overrides the realPayAmount accessors so they use this class's own field. All fields are
 * nullable wrappers with no defaults, so any value not set reads back as null. It implements
 * Serializable without declaring a serialVersionUID, so the id is computed from the class shape
 * and changes when fields are added or removed.
 */
package com.dradelio.mobsite.getway.domain.protocol;

import com.dradelio.mobsite.getway.domain.protocol.order.model.MarketInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;

import java.io.Serializable;
import java.util.List;

public class Order extends OrderSumInfo implements Serializable {
	/**
	 * Unlike ConsigneeInfo's 1 and 2 flag, these use 0 for no and 1 for yes.
	 */
	public static final int IS_COMMENTED_NO = 0;
	public static final int IS_COMMENTED_YES = 1;
	/**
	 * The consignee object is held by reference, so edits to it show in this order.
	 */
	private ConsigneeInfo consigneeInfo;

	private String contactMobile;

	/**
	 * Delayed pickup count; null when unset, so unbox only after a null check.
	 */
	private Integer delayedPickupNum;

	private String deliveryName;

	private Integer deliveryType;

	private String deliveryVerCode;

	/**
	 * Amount fields such as discountAmount, postage, totalAmount and realPayAmount are Longs, and
	 * no code here computes any of them from the others.
	 */
	private Long discountAmount;
	/*
		是否已评价 0-否 1-是
	 */
	private Integer isCommented;

	private String logisticsRemarks;
	
	/**
	 * MarketInfo comes from the order model package, unlike the protocol-level Market class.
	 */
	private MarketInfo marketInfo;

	private String orderDescription;

	/**
	 * Product list stored as given; the setter keeps the caller's list rather than a copy.
	 */
	private List<OrderProduct> orderProducts;
	
	private Integer orderState;

	private Long orderWeight;

	/**
	 * Payment and delivery types are raw Integer codes with no constants declared in this class.
	 */
	private Integer payType;

	private String pickAddress;

	/**
	 * Deprecated but still read and written by its accessors.
	 */
	@Deprecated
    private String pickDate;

	private String pickUserMsg;

	/**
	 * pickupEndTime and submitTime are Long values, while pickDate and submitDate are Strings; no
	 * conversion happens here.
	 */
	private Long pickupEndTime;

	private Long postage;

	private Long realPayAmount;

	private Long refundId;

	/**
	 * Remaining pickup time is a Float, the only floating field here, so expect rounding when it
	 * is compared exactly.
	 */
	private Float remainPickTime;

	/**
	 * Seller and shop ids are independent Longs; nothing here checks that they match.
	 */
	private Long sellerId;

    private Long shopId;

	/**
	 * Each shop location level has an id and a name field, set separately; changing one leaves the
	 * other as it was.
	 */
	private Long shopLocationCityId;

	private String shopLocationCityName;

	private Long shopLocationProvinceId;

	private String shopLocationProvinceName;

	private Long shopLocationRegionId;

	private String shopLocationRegionName;

	private String shopName;

	/**
	 * Shop send address and pick address are separate strings with no link kept between them.
	 */
	private String shopSendAddress;

	/**
	 * stateName is set on its own and is not derived from orderState.
	 */
	private String stateName;

	/**
	 * submitDate and submitTime are set independently, so nothing keeps the string and the number
	 * in step.
	 */
	private String submitDate;

    private Long submitTime;

	private Long totalAmount;

    private String tradeCode;

	public ConsigneeInfo getConsigneeInfo() {
		return consigneeInfo;
	}

	public String getContactMobile() {
		return contactMobile;
	}

	public Integer getDelayedPickupNum() {
		return delayedPickupNum;
	}

	public String getDeliveryName() {
		return deliveryName;
	}

	public Integer getDeliveryType() {
		return deliveryType;
	}

	public String getDeliveryVerCode() {
		return deliveryVerCode;
	}

	public Long getDiscountAmount() {
		return discountAmount;
	}

	public Integer getIsCommented() {
		return isCommented;
	}

	public String getLogisticsRemarks() {
		return logisticsRemarks;
	}

	public MarketInfo getMarketInfo() {
		return marketInfo;
	}

	public String getOrderDescription() {
		return orderDescription;
	}

	public List<OrderProduct> getOrderProducts() {
		return orderProducts;
	}

	public Integer getOrderState() {
		return this.orderState;
	}

	public Long getOrderWeight() {
		return orderWeight;
	}

	public Integer getPayType() {
		return payType;
	}

	public String getPickAddress() {
		return pickAddress;
	}

	public String getPickDate() {
		return pickDate;
	}

	public String getPickUserMsg() {
		return pickUserMsg;
	}

	public Long getPickupEndTime() {
		return pickupEndTime;
	}

	public Long getPostage() {
		return postage;
	}

	/**
	 * Overrides OrderSumInfo's getter to return this class's own field.
	 */
	@Override
	public Long getRealPayAmount() {
		return realPayAmount;
	}

	public Long getRefundId() {
		return refundId;
	}

	public Float getRemainPickTime() {
		return remainPickTime;
	}

	public Long getSellerId() {
		return sellerId;
	}

	public Long getShopId() {
		return shopId;
	}

	public Long getShopLocationCityId() {
		return shopLocationCityId;
	}

	public String getShopLocationCityName() {
		return shopLocationCityName;
	}

	public Long getShopLocationProvinceId() {
		return shopLocationProvinceId;
	}

	public String getShopLocationProvinceName() {
		return shopLocationProvinceName;
	}

	public Long getShopLocationRegionId() {
		return shopLocationRegionId;
	}

	public String getShopLocationRegionName() {
		return shopLocationRegionName;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopSendAddress() {
		return shopSendAddress;
	}

	public String getStateName() {
		return stateName;
	}

	public String getSubmitDate() {
		return submitDate;
	}

	public Long getSubmitTime() {
		return submitTime;
	}

	public Long getTotalAmount() {
		return totalAmount;
	}

	public String getTradeCode() {
		return tradeCode;
	}

	public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
		this.consigneeInfo = consigneeInfo;
	}

	public void setContactMobile(String contactMobile) {
		this.contactMobile = contactMobile;
	}

	public void setDelayedPickupNum(Integer delayedPickupNum) {
		this.delayedPickupNum = delayedPickupNum;
	}

	public void setDeliveryName(String deliveryName) {
		this.deliveryName = deliveryName;
	}

	public void setDeliveryType(Integer deliveryType) {
		this.deliveryType = deliveryType;
	}

	public void setDeliveryVerCode(String deliveryVerCode) {
		this.deliveryVerCode = deliveryVerCode;
	}

	public void setDiscountAmount(Long discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setIsCommented(Integer isCommented) {
		this.isCommented = isCommented;
	}

	public void setLogisticsRemarks(String logisticsRemarks) {
		this.logisticsRemarks = logisticsRemarks;
	}

	public void setMarketInfo(MarketInfo marketInfo) {
		this.marketInfo = marketInfo;
	}

	public void setOrderDescription(String orderDescription) {
		this.orderDescription = orderDescription;
	}

	public void setOrderProducts(List<OrderProduct> orderProducts) {
		this.orderProducts = orderProducts;
	}

	public void setOrderState(Integer orderState) {
		this.orderState = orderState;
	}

	public void setOrderWeight(Long orderWeight) {
		this.orderWeight = orderWeight;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public void setPickAddress(String pickAddress) {
		this.pickAddress = pickAddress;
	}

	public void setPickDate(String pickDate) {
		this.pickDate = pickDate;
	}

	public void setPickUserMsg(String pickUserMsg) {
		this.pickUserMsg = pickUserMsg;
	}

	public void setPickupEndTime(Long pickupEndTime) {
		this.pickupEndTime = pickupEndTime;
	}

	public void setPostage(Long postage) {
		this.postage = postage;
	}

	/**
	 * Overrides the inherited setter and writes only this class's field, matching
	 * getRealPayAmount.
	 */
	@Override
	public void setRealPayAmount(Long realPayAmount) {
		this.realPayAmount = realPayAmount;
	}

	public void setRefundId(Long refundId) {
		this.refundId = refundId;
	}

	public void setRemainPickTime(Float remainPickTime) {
		this.remainPickTime = remainPickTime;
	}

	public void setSellerId(Long sellerId) {
		this.sellerId = sellerId;
	}

	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}

	public void setShopLocationCityId(Long shopLocationCityId) {
		this.shopLocationCityId = shopLocationCityId;
	}

	public void setShopLocationCityName(String shopLocationCityName) {
		this.shopLocationCityName = shopLocationCityName;
	}

	public void setShopLocationProvinceId(Long shopLocationProvinceId) {
		this.shopLocationProvinceId = shopLocationProvinceId;
	}

	public void setShopLocationProvinceName(String shopLocationProvinceName) {
		this.shopLocationProvinceName = shopLocationProvinceName;
	}

	public void setShopLocationRegionId(Long shopLocationRegionId) {
		this.shopLocationRegionId = shopLocationRegionId;
	}

	public void setShopLocationRegionName(String shopLocationRegionName) {
		this.shopLocationRegionName = shopLocationRegionName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopSendAddress(String shopSendAddress) {
		this.shopSendAddress = shopSendAddress;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public void setSubmitDate(String submitDate) {
		this.submitDate = submitDate;
	}

	public void setSubmitTime(Long submitTime) {
		this.submitTime = submitTime;
	}

	public void setTotalAmount(Long totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTradeCode(String tradeCode) {
		this.tradeCode = tradeCode;
	}
}
