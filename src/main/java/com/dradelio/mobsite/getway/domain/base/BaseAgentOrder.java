/*
 * Holds one order as a mutable bean: shop, trade number and state, payment type, buyer and
 * consignee, location IDs with names, refund and complaint details, money amounts, and three
 * separate item lists. Each getter returns its field and each setter overwrites it, with no
 * checks, conversion or derived values. Fields can therefore be filled in any order, and any left
 * unset read back as null, except refundFlag, which starts false. Lists and nested objects are
 * held by reference, not copied. It implements Serializable so instances can go through Java
 * serialization.
 */
package com.dradelio.mobsite.getway.domain.base;

import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.AgentService;
import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;
import com.dradelio.mobsite.getway.domain.protocol.Order;
import com.dradelio.mobsite.getway.domain.protocol.saler.order.model.BuyerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the default no-argument one leaves every field at its Java
 * default, and no equals or hashCode is declared, so two instances compare by identity.
 */
public class BaseAgentOrder implements Serializable {

    /** 申诉改单内容 */
    private String complainContent;
    /** 申诉改单证明 */
    private String complainProof;

    /** 店铺ID */
    private Long shopId;
    /** 店铺名称 * */
    private String shopName;

    /** 卖家拒绝退款原因 */
    private String refuseReason;
    /** 订单来源 **/
    private Integer orderSource;
    /** 订单ID */
    private Long orderId;
    /** 订单号 **/
    private String tradeNo;
    /** 父订单状态 **/
    private Integer orderState;
    /** 付款方式 **/
    private Integer payType;
    /** 付款方式名称 */
    private String payTypeName;
    /** 父订单状态描述 **/
    private String stateName;
    /** 下单时间 **/
    private String submitDate;
    /** 收件人手机号码 **/
    private String contactMobile;
    /** 预约时间 */
    private String reservationTime;
    /** 订单描述 */
    private String orderDescribe;
    /** 买家留言 */
    private String buyerMemo;

    /** 订单商品列表 */
    private List<Order> products;

    /** 退款标志 */
    private boolean refundFlag;

    /** 买方客户信息 **/
    private BuyerInfo buyerInfo;

    /** 用户所在省份 */
    private Long provinceId;
    /** 用户所在省份名称 */
    private String provinceName;
    /** 用户所在城市ID */
    private Long cityId;
    /** 用户所在城市名称 */
    private String cityName;
    /** 用户所在区域ID */
    private Long regionId;
    /** 用户所在区域名称 */
    private String regionName;

    /** 收货人信息 **/
    private ConsigneeInfo consigneeInfo;

    /** 退款订单ID */
    private Long refundOrderId;
    /** 退款金额 */
    private Long refundPrice;
    /** 退款状态 */
    private String refundState;
    /** 退款原因 */
    private String refundReason;
    /** 退款补充说明 */
    private String refundRemark;
    /** 订单的物流类型区分标志 **/
    private Integer logisticsFlag;

    /** 订单的总费用 */
    private Long totalAmount;
    /** 商品订单ID */
    private Long productOrderId;
    /** 订单的实际支付费用 */
    private Long realPayAmount;

    /** 代理金额 */
    private Long agentAmount;
    /**
     * Stored as a Long like the other amounts, with no unit recorded here, and this class never
     * adds it into totalAmount or realPayAmount.
     */
    private Long postage;

    /** 商品的总金额 */
    private Long productsTotalPrice;


    /**
     * Service entries are kept apart from products and agentOrderItems, and nothing here links
     * entries across the three lists.
     */
    private List<AgentService> agentServices;

    /**
     * Item rows typed as AgentOrderProduct, separate from the Order-typed products list; both may
     * be set, and neither is derived from the other.
     */
    private List<AgentOrderProduct> agentOrderItems;


    /**
     * Like every Long amount getter here, it returns null until the setter runs, so unboxing the
     * result into a long throws NullPointerException.
     */
    public Long getAgentAmount() {
        return agentAmount;
    }

    public List<AgentOrderProduct> getAgentOrderItems() {
        return agentOrderItems;
    }

    public List<AgentService> getAgentServices() {
        return agentServices;
    }

    public BuyerInfo getBuyerInfo() {
        return buyerInfo;
    }

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public Long getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getComplainContent() {
        return complainContent;
    }

    public String getComplainProof() {
        return complainProof;
    }

    public ConsigneeInfo getConsigneeInfo() {
        return consigneeInfo;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public Integer getLogisticsFlag() {
        return logisticsFlag;
    }

    public String getOrderDescribe() {
        return orderDescribe;
    }

    public Long getOrderId() {
        return orderId;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public Long getPostage() {
        return postage;
    }

    public Long getProductOrderId() {
        return productOrderId;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this order's products; it
     * is null if never set.
     */
    public List<Order> getProducts() {
        return products;
    }

    public Long getProductsTotalPrice() {
        return productsTotalPrice;
    }

    public Long getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public Long getRealPayAmount() {
        return realPayAmount;
    }

    public Long getRefundOrderId() {
        return refundOrderId;
    }

    public Long getRefundPrice() {
        return refundPrice;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundRemark() {
        return refundRemark;
    }

    public String getRefundState() {
        return refundState;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public Long getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getReservationTime() {
        return reservationTime;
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

    public String getTradeNo() {
        return tradeNo;
    }

    /**
     * Primitive, so it reads false on a new instance even while refundPrice and the other refund
     * fields are still null; it is never set from refundState or refundOrderId.
     */
    public boolean isRefundFlag() {
        return refundFlag;
    }


    /**
     * Accepts null, and the value is not checked against totalAmount or any other amount.
     */
    public void setAgentAmount(Long agentAmount) {
        this.agentAmount = agentAmount;
    }

    public void setAgentOrderItems(List<AgentOrderProduct> agentOrderItems) {
        this.agentOrderItems = agentOrderItems;
    }

    public void setAgentServices(List<AgentService> agentServices) {
        this.agentServices = agentServices;
    }

    public void setBuyerInfo(BuyerInfo buyerInfo) {
        this.buyerInfo = buyerInfo;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setComplainContent(String complainContent) {
        this.complainContent = complainContent;
    }

    public void setComplainProof(String complainProof) {
        this.complainProof = complainProof;
    }

    public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
        this.consigneeInfo = consigneeInfo;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public void setLogisticsFlag(Integer logisticsFlag) {
        this.logisticsFlag = logisticsFlag;
    }

    public void setOrderDescribe(String orderDescribe) {
        this.orderDescribe = orderDescribe;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * Stores only the code; stateName is a separate text field and is not updated to match.
     */
    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public void setPostage(Long postage) {
        this.postage = postage;
    }

    public void setProductOrderId(Long productOrderId) {
        this.productOrderId = productOrderId;
    }

    /**
     * Keeps the caller's list rather than a copy, so later edits the caller makes to it show
     * through this object.
     */
    public void setProducts(List<Order> products) {
        this.products = products;
    }

    public void setProductsTotalPrice(Long productsTotalPrice) {
        this.productsTotalPrice = productsTotalPrice;
    }

    /**
     * Sets only the ID; provinceName, like the city and region ID and name pairs, is stored
     * separately and has to be set to match.
     */
    public void setProvinceId(Long provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRealPayAmount(Long realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public void setRefundFlag(boolean refundFlag) {
        this.refundFlag = refundFlag;
    }

    public void setRefundOrderId(Long refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    /**
     * Stores any Long, including null or a value above totalAmount; no refund rule is enforced
     * here.
     */
    public void setRefundPrice(Long refundPrice) {
        this.refundPrice = refundPrice;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public void setRefundRemark(String refundRemark) {
        this.refundRemark = refundRemark;
    }

    public void setRefundState(String refundState) {
        this.refundState = refundState;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public void setRegionId(Long regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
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

    /**
     * Takes the date as a String with no parsing or format check, and reservationTime is handled
     * the same way.
     */
    public void setSubmitDate(String submitDate) {
        this.submitDate = submitDate;
    }

    /**
     * Stored as given and never computed from productsTotalPrice, postage or agentAmount, so any
     * agreement between them rests on whoever sets them.
     */
    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }
}
