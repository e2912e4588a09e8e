/*
 * Error codes and messages for a buyer deleting a freight order, using the same two codes as the
 * cancel case.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

public enum BuyerDeleteLogisticsOrderEnum {

	UNSURPORT_OPERATION(-5, "当前状态不支持删除货运单操作"),
	NETWORK_EXCEPTION(-1, "网络异常");

	private int value;
	private String desc;

	private BuyerDeleteLogisticsOrderEnum(int value, String desc) {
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
	 * Walks values() on each call, which builds a new array; a missing code returns null rather
	 * than throwing.
	 */
	public static BuyerDeleteLogisticsOrderEnum getEnumByValue(int value) {
		for (BuyerDeleteLogisticsOrderEnum bdloe : BuyerDeleteLogisticsOrderEnum.values()) {
			if (bdloe.getValue() == value) {
				return bdloe;
			}
		}
		return null;
	}
}
