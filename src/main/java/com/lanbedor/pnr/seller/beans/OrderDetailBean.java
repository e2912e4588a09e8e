/*
 * Extends OrderBean with the detail-only fields, so any code that takes an OrderBean also accepts
 * this. The six added fields are plain properties with no logic or checks, and each stays null
 * until set.
 */
package com.lanbedor.pnr.seller.beans;

import com.dradelio.mobsite.getway.domain.protocol.ConsigneeInfo;

/**
 * One seller order in full: the list fields plus consignee, description, remarks, pick-up code and
 * reserved pick-up window.
 */
public class OrderDetailBean extends OrderBean {

	/**
	 * ConsigneeInfo comes from the gateway protocol package, not from the seller beans.
	 */
	private ConsigneeInfo consigneeInfo;
	private String orderDescription;
	private String logisticsRemarks;
	private String pickUpVerifyCode;
	/**
	 * Both ends of the reserved window are kept as strings, so any parsing or formatting is left
	 * to the code that shows them; either may be null independently.
	 */
	private String reservationStime;
	private String reservationFtime;

	public ConsigneeInfo getConsigneeInfo() {
		return consigneeInfo;
	}

	public void setConsigneeInfo(ConsigneeInfo consigneeInfo) {
		this.consigneeInfo = consigneeInfo;
	}

	public String getOrderDescription() {
		return orderDescription;
	}

	public void setOrderDescription(String orderDescription) {
		this.orderDescription = orderDescription;
	}

	public String getLogisticsRemarks() {
		return logisticsRemarks;
	}

	public void setLogisticsRemarks(String logisticsRemarks) {
		this.logisticsRemarks = logisticsRemarks;
	}

	public String getPickUpVerifyCode() {
		return pickUpVerifyCode;
	}

	public void setPickUpVerifyCode(String pickUpVerifyCode) {
		this.pickUpVerifyCode = pickUpVerifyCode;
	}

	public String getReservationStime() {
		return reservationStime;
	}

	public void setReservationStime(String reservationStime) {
		this.reservationStime = reservationStime;
	}

	public String getReservationFtime() {
		return reservationFtime;
	}

	public void setReservationFtime(String reservationFtime) {
		this.reservationFtime = reservationFtime;
	}
}
