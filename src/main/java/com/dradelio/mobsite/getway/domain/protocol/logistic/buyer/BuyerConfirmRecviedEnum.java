/*
 * Error codes and messages for a buyer confirming receipt of goods.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

public enum BuyerConfirmRecviedEnum {

	UNSURPORT_OPERATION(-5, "当前状态不支持确认收货操作"),
	NETWORK_EXCEPTION(-1, "网络异常");

	private int value;
	private String desc;

	private BuyerConfirmRecviedEnum(int value, String desc) {
		this.value = value;
		this.desc = desc;
	}

	public final String getDesc() {
		return desc;
	}

	public final int getValue() {
		return value;
	}

	public final void setDesc(String desc) {
		this.desc = desc;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	/**
	 * Returns the constant whose value equals the argument. For example, -5 gives
	 * UNSURPORT_OPERATION and -1 gives NETWORK_EXCEPTION; any other code gives null.
	 */
	public static BuyerConfirmRecviedEnum getEnumByValue(int value) {
		for (BuyerConfirmRecviedEnum bcre : BuyerConfirmRecviedEnum.values()) {
			if (bcre.getValue() == value) {
				return bcre;
			}
		}
		return null;
	}
}
