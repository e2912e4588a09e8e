/*
 * Common reply fields for one service order, on top of BaseResp: id, numeric state with its
 * description and display name, pick-up name, applicant name and mobile, apply time, remark and
 * service amount. Each detail reply subclass adds the goods data for its own service type. Every
 * accessor only reads or writes its field, with no conversion or check.
 */
package com.dradelio.mobsite.getway.domain.protocol.service;

import com.dradelio.mobsite.getway.domain.protocol.BaseResp;

public class BaseServiceResp extends BaseResp{
	
	/**
	 * Result code 520 for a failed cancel; CancelServiceResp declares its own constant with the
	 * same value, so changing one leaves the other unchanged.
	 */
	public final static int CANCEL_RESULT_FAILED = 520;
	
	// 订单号
	private Long serviceId;

	// 订单状态
	private Integer state;

	// 订单状态描述
	private String stateDec;

	// 订单状态显示名称
	private String stateName;

	private String pickUpName;

	// 下单时间
	private String applyTime;

	private String applyUserMobile;

	private String applyUserName;

	// 订单备注
	private String remark;

	// 订单服务金额
	private Long serviceAmount;

	/**
	 * Returns the time as the String it was set with; nothing here parses or formats it.
	 */
	public String getApplyTime() {
		return applyTime;
	}

	public String getApplyUserMobile() {
		return applyUserMobile;
	}

	public String getApplyUserName() {
		return applyUserName;
	}

	public String getPickUpName() {
		return pickUpName;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * Long with no unit or scale fixed in this class; null when never set.
	 */
	public Long getServiceAmount() {
		return serviceAmount;
	}

	public Long getServiceId() {
		return serviceId;
	}

	/**
	 * Boxed Integer, so an unset state reads as null, not 0.
	 */
	public Integer getState() {
		return state;
	}

	public String getStateDec() {
		return stateDec;
	}

	public String getStateName() {
		return stateName;
	}

	public void setApplyTime(String applyTime) {
		this.applyTime = applyTime;
	}

	public void setApplyUserMobile(String applyUserMobile) {
		this.applyUserMobile = applyUserMobile;
	}

	public void setApplyUserName(String applyUserName) {
		this.applyUserName = applyUserName;
	}

	public void setPickUpName(String pickUpName) {
		this.pickUpName = pickUpName;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setServiceAmount(Long serviceAmount) {
		this.serviceAmount = serviceAmount;
	}

	public void setServiceId(Long serviceId) {
		this.serviceId = serviceId;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setStateDec(String stateDec) {
		this.stateDec = stateDec;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	
}
