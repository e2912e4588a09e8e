/*
 * Maps the negative result codes for a buyer cancelling a freight order to display messages, and
 * maps a code back to its constant.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

public enum BuyerCancleLogisticsOrderEnum {

	UNSURPORT_OPERATION(-5, "当前状态不支持取消货运单操作"),
	NETWORK_EXCEPTION(-1, "网络异常");

	private int value;
	private String desc;

	private BuyerCancleLogisticsOrderEnum(int value, String desc) {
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
	 * Scans the constants in declaration order and returns the one with a matching value. Any code
	 * not listed, such as 0, returns null.
	 */
	public static BuyerCancleLogisticsOrderEnum getEnumByValue(int value) {
		for (BuyerCancleLogisticsOrderEnum bcloe : BuyerCancleLogisticsOrderEnum.values()) {
			if (bcloe.getValue() == value) {
				return bcloe;
			}
		}
		return null;
	}
}
