/*
 * Request that submits an agent order built from an order that has already been accepted. It
 * carries the order and shop ids, the pay type, receiver and contact details, the service item,
 * the buyer memo, the reservation time and the list of products. The class only stores values, so
 * any check of required fields or allowed codes has to happen where the values are read.
 */
package com.dradelio.mobsite.getway.domain.protocol.saler.order;

import com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct;
import com.dradelio.mobsite.getway.domain.protocol.BaseReq;

import java.util.List;

public class SubmitAgentOrderReq extends BaseReq{

    /**已接单的订单Id**/
    private Long orderId;

    /** 商城ID */
    private Long shopId;

    /**
     * 支付方式
     * 1:线上支付 2：货到付款
     */
    private Integer payType;

    /**  收货人 */
    private String receiver;

    /**  联系人 */
    private String contact;

    /**  收货地址 */
    private String receiverAddress;

    /** 服务项目 */
    private String serviceItem;

    /**  收货人电话 */
    private String receiverPhone;

    /**  联系电话 */
    private String contactPhone;

    /**  买家留言 */
    private String buyerMemo;

    /** 预约时间 */
    private String reservationTime;


    /**
     * Line items of the agent order as AgentOrderProduct. The setter stores the caller's list
     * reference, so later changes to that list show through the getter.
     */
    private List<AgentOrderProduct> agentOrderItems;

    public List<AgentOrderProduct> getAgentOrderItems() {
        return agentOrderItems;
    }

    public String getBuyerMemo() {
        return buyerMemo;
    }

    public String getContact() {
        return contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * orderId and shopId are boxed, so a value that was left out reads back as null, not 0.
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * Returned as sent; nothing here limits it to the two codes listed on the field.
     */
    public Integer getPayType() {
        return payType;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    /**
     * Kept as a raw string; this class neither parses nor checks its format.
     */
    public String getReservationTime() {
        return reservationTime;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setAgentOrderItems(List<AgentOrderProduct> agentOrderItems) {
        this.agentOrderItems = agentOrderItems;
    }

    public void setBuyerMemo(String buyerMemo) {
        this.buyerMemo = buyerMemo;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public void setReservationTime(String reservationTime) {
        this.reservationTime = reservationTime;
    }

    public void setServiceItem(String serviceItem) {
        this.serviceItem = serviceItem;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }
}
