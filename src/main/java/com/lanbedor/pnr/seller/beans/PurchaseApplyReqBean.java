/*
 * Carries a purchase application: the ordered items, contact and receiver details, payment type,
 * reservation time, service item and shop id, each stored by a setter and returned by its getter
 * with no checks.
 */
package com.lanbedor.pnr.seller.beans;

import com.lanbedor.pnr.seller.net.BaseRequest;

import java.util.List;

public class PurchaseApplyReqBean extends BaseRequest {

	/**
	 * With no import, this AgentOrderProduct is the class in this package. PurchaseOrderReqBean
	 * uses com.dradelio.mobsite.getway.domain.protocol.AgentOrderProduct instead, so lists of one
	 * type can't be passed as the other.
	 */
	private List<AgentOrderProduct> agentOrderItems;
	
	/**
	 * contact and contactPhone are separate from receiver and receiverPhone; the class does not
	 * copy one pair into the other, so each must be set on its own.
	 */
	private String contact;
	
	private String contactPhone;
	
	/**
	 * payType and payTypeName are set independently; nothing maps the code to the name, so a
	 * caller that changes one must update the other.
	 */
	private Integer payType;
	
	private String payTypeName;
	
	private String receiver;
	
	private String receiverAddress;
	
	private String receiverPhone;
	
	/**
	 * Held as a String with no parsing, so the format sent is whatever the caller puts in.
	 */
	private String reservationTime;
	
	private String serviceItem;
	
	private Long shopId;

	/**
	 * Returns the stored list itself, null until set, so changes made through it change this
	 * request.
	 */
	public List<AgentOrderProduct> getAgentOrderItems() {
		return agentOrderItems;
	}

	public String getContact() {
		return contact;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public Integer getPayType() {
		return payType;
	}
	
	public String getPayTypeName() {
		return payTypeName;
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

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}
	
	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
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
