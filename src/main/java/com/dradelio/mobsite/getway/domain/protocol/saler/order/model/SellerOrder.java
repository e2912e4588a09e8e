/*
 * Seller-side view of one order: a flat data holder that extends OrderSumInfo with consignee,
 * buyer, payment, delivery and pickup, pricing, refund, logistics, purchase and shop details, plus
 * the order's product list and operation logs. Every field is set and read through plain
 * accessors, with no validation and no derived values, so amounts, states and dates hold whatever
 * the producer stored. SellerRefundOrder holds one instance as its orderDetail.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order.model;

import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.OrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.order.model.LogisticsInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.MarketInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderLog;
import com.dradelio.mobsite.getway.domain.protocol.order.model.OrderSumInfo;
import com.dradelio.mobsite.getway.domain.protocol.order.model.PurchaseInfo;

import java.util.List;

/**
 * Inherits from OrderSumInfo; only the realPayAmount accessors are overridden, so that they act on
 * this class's own field.
 */
public class SellerOrder extends OrderSumInfo{
		/**收货人、收货地址、预约送货时间信息**/
		private ConsigneeInfo consigneeInfo;
		/** 下单时间 格式yyyy-MM-dd HH:mm:ss **/
		private String submitDate;
		/**支付方式
		*1:在线支付
		*2:货到付款 **/
		private Integer payType;
		
		/**
		 * 配送方式
		 * 1=自提
		 * 2=送货上门
		 */
		private Integer deliveryType;
		/**实付款（单位：分）=总 商品总价-优惠-积分抵-卷+运费**/
		private  Long realPayAmount;
		
		/**
		 * Marketing details for the order as a MarketInfo object; null when not set.
		 */
		private MarketInfo marketInfo;
		/** 商品列表**/
		private List<OrderProduct> orderProducts;
		/**
		 * 联系方式（配送人员设置）
		 * */
		private String contactMobile;
		/**
		 * 配送人员名称（配送人员设置）
		 * */
		private String deliveryName;
		/**
		 * 订单状态
		 * 18、待审核//已确认
		 * 12、禁用//已取消
		 * 22、待付款
		 * 16、已客户付款//已付款
		 * 94:已开单/已出单*/
		private Integer orderState;
		
		/**
		 * Display text for orderState, stored separately from the code. Nothing in this class
		 * derives one from the other, so both need to be set together to stay consistent.
		 */
		private String stateName;
		
		/** 下单用户信息, 网站注册用户填写 */
		private BuyerInfo buyerInfo;
		
		/**  订单描述, 网站选购商品生成 */
		private String orderDescription;
		
		//退款单号
		private Long refundId;
		  
		//单据上的销售单号
		private String tradeCode;
	    
		/**
		 * 商品总价
		 */
	    private Long productsTotalPrice;
	    
	    //每次取货间隔时间(空车取)
	    private Integer remainPickTime;
	    
	    //采购信息
	    private PurchaseInfo purchaseInfo;
	    
	    /**
	     * Pickup date as a raw string; unlike submitDate, no format is documented for it here.
	     */
	    private String pickDate;
	    
	    /**
	     * reservationStime and reservationFtime are a pair of reservation time strings. Neither is
	     * parsed, so their order relative to each other is not checked.
	     */
	    private String reservationStime;
	    
	    private String reservationFtime;
	    
	    /**
	     * pickAddress, pickUserMsg and pickUpVerifyCode are stored as plain strings; none of them
	     * is checked or transformed here.
	     */
	    private String pickAddress;
	    
	    private String pickUserMsg;
	    
	    private String pickUpVerifyCode;
	    
	    /** 卖家Id */
	    private Long sellerId;

	    /** 订单金额, 单位(分) **/
	    private Long totalAmount;
	    
	    /**  邮费 **/
	    private Long postage;
	    
	    /**
	     * Stored apart from totalAmount and realPayAmount; this class enforces no relation between
	     * these amounts.
	     */
	    private  Long refundPrice;
	    /**
		 * 物流信息
		 */
	    private LogisticsInfo logisticsInfo;
	    
	    /** 物流服务隐藏信息 */
	    private String logisticsRemarks;
	    
	    //操作日志
	    private List<OrderLog> orderLogs;
	    
	    /** 售后订单号，无售后订单则为空，有售后则为售后订单号 */
	    private Long reOrderId;
	    
	    /**
	     * shopName and shopId are set separately, so nothing here ties the name to the id.
	     */
	    private String shopName;
	    
	    private Long shopId;
	    
		public BuyerInfo getBuyerInfo() {
			return buyerInfo;
		}
		public ConsigneeInfo getConsigneeInfo() {
			return consigneeInfo;
		}
		public String getContactMobile() {
			return contactMobile;
		}
		public String getDeliveryName() {
			return deliveryName;
		}
		public Integer getDeliveryType() {
			return deliveryType;
		}
		public LogisticsInfo getLogisticsInfo() {
			return logisticsInfo;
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
		/**
		 * Returns the stored list itself, so callers share it with this object.
		 */
		public List<OrderLog> getOrderLogs() {
			return orderLogs;
		}
		public List<OrderProduct> getOrderProducts() {
			return orderProducts;
		}
		/**
		 * The codes are the ones listed on the field, such as 22 or 94. The getter does not check
		 * the stored value against that list, and stateName is not derived from it.
		 */
		public Integer getOrderState() {
			return orderState;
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
		public String getPickUpVerifyCode() {
			return pickUpVerifyCode;
		}
		public String getPickUserMsg() {
			return pickUserMsg;
		}
		public Long getPostage() {
			return postage;
		}
		public Long getProductsTotalPrice() {
			return productsTotalPrice;
		}
		public PurchaseInfo getPurchaseInfo() {
			return purchaseInfo;
		}
		public Long getReOrderId() {
			return reOrderId;
		}
		
		/**
		 * Overrides the OrderSumInfo getter to return this class's own realPayAmount field. The
		 * overriding setter below writes the same field, so the pair stays consistent.
		 */
		@Override
		public Long getRealPayAmount() {
			return realPayAmount;
		}
		public Long getRefundId() {
			return refundId;
		}
		public Long getRefundPrice() {
			return refundPrice;
		}
		public Integer getRemainPickTime() {
			// Boxed Integer with no unit given in this class; null when unset.
			return remainPickTime;
		}
		public String getReservationFtime() {
			return reservationFtime;
		}
		public String getReservationStime() {
			return reservationStime;
		}
		public Long getSellerId() {
			return sellerId;
		}
		public Long getShopId() {
			return shopId;
		}
		public String getShopName() {
			return shopName;
		}
		public String getStateName() {
			return stateName;
		}
		public String getSubmitDate() {
			return submitDate;
		}
		public Long getTotalAmount() {
			return totalAmount;
		}
		public String getTradeCode() {
			return tradeCode;
		}
		public void setBuyerInfo(BuyerInfo buyerInfo) {
			this.buyerInfo = buyerInfo;
		}
		public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
			this.consigneeInfo = consigneeInfo;
		}
		public void setContactMobile(String contactMobile) {
			this.contactMobile = contactMobile;
		}
		public void setDeliveryName(String deliveryName) {
			this.deliveryName = deliveryName;
		}
		public void setDeliveryType(Integer deliveryType) {
			this.deliveryType = deliveryType;
		}
		public void setLogisticsInfo(LogisticsInfo logisticsInfo) {
			this.logisticsInfo = logisticsInfo;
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
		public void setOrderLogs(List<OrderLog> orderLogs) {
			this.orderLogs = orderLogs;
		}
		public void setOrderProducts(List<OrderProduct> orderProducts) {
			this.orderProducts = orderProducts;
		}
		public void setOrderState(Integer orderState) {
			this.orderState = orderState;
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
		public void setPickUpVerifyCode(String pickUpVerifyCode) {
			this.pickUpVerifyCode = pickUpVerifyCode;
		}
		public void setPickUserMsg(String pickUserMsg) {
			this.pickUserMsg = pickUserMsg;
		}
		/**
		 * postage and totalAmount are separate boxed Longs; totalAmount is not recomputed when
		 * postage changes.
		 */
		public void setPostage(Long postage) {
			this.postage = postage;
		}
		public void setProductsTotalPrice(Long productsTotalPrice) {
			this.productsTotalPrice = productsTotalPrice;
		}
		public void setPurchaseInfo(PurchaseInfo purchaseInfo) {
			this.purchaseInfo = purchaseInfo;
		}
		public void setReOrderId(Long reOrderId) {
			this.reOrderId = reOrderId;
		}
		
		/**
		 * Overrides the OrderSumInfo setter to write this class's field. The formula in the field
		 * comment is not applied: the value is stored exactly as given.
		 */
		@Override
		public void setRealPayAmount(Long realPayAmount) {
			this.realPayAmount = realPayAmount;
		}
		public void setRefundId(Long refundId) {
			this.refundId = refundId;
		}
		public void setRefundPrice(Long refundPrice) {
			this.refundPrice = refundPrice;
		}
		public void setRemainPickTime(Integer remainPickTime) {
			this.remainPickTime = remainPickTime;
		}
		public void setReservationFtime(String reservationFtime) {
			this.reservationFtime = reservationFtime;
		}
		public void setReservationStime(String reservationStime) {
			this.reservationStime = reservationStime;
		}
		public void setSellerId(Long sellerId) {
			this.sellerId = sellerId;
		}
		public void setShopId(Long shopId) {
			this.shopId = shopId;
		}
		public void setShopName(String shopName) {
			this.shopName = shopName;
		}
		public void setStateName(String stateName) {
			this.stateName = stateName;
		}
		public void setSubmitDate(String submitDate) {
			this.submitDate = submitDate;
		}
		public void setTotalAmount(Long totalAmount) {
			this.totalAmount = totalAmount;
		}
		public void setTradeCode(String tradeCode) {
			this.tradeCode = tradeCode;
		}

	    
	    
}
