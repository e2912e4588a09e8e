/*
 * Error codes and messages returned when a buyer submits a freight order; the codes run from -1 to
 * -13 with gaps.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

public enum BuyerCommitLogisticsOrderEnum {

	UNSURPORT_OPERATION(-12, "您所选择需要承运的订单发生变更，请确认后再提交物流订单"),
	DOUBLE_BLOND(-13, "有pnr订单被重复绑定"),
	MISS_MESSAGE(-2, "信息缺失"),
	NETWORK_EXCEPTION(-1, "网络异常");

	private int value;
	private String desc;

	private BuyerCommitLogisticsOrderEnum(int value, String desc) {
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

	/**
	 * Changing value at runtime changes what getEnumByValue matches for every user of this
	 * constant, since each enum constant is a single shared instance.
	 */
	public final void setValue(int value) {
		this.value = value;
	}

	public static BuyerCommitLogisticsOrderEnum getEnumByValue(int value) {
		for (BuyerCommitLogisticsOrderEnum bcloe : BuyerCommitLogisticsOrderEnum.values()) {
			if (bcloe.getValue() == value) {
				return bcloe;
			}
		}
		return null;
	}
}
