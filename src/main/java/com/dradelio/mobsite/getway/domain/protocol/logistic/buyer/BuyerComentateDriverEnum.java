/*
 * Error codes and display messages for a buyer rating a driver, including -6 for a rating already
 * given.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

public enum BuyerComentateDriverEnum {

	UNSURPORT_OPERATION(-5, "当前状态不支持评价操作"),
	DOUBLE_OPERATION(-6, "不能重复评价"),
	NETWORK_EXCEPTION(-1, "网络异常");

	private int value;
	private String desc;

	private BuyerComentateDriverEnum(int value, String desc) {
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
	 * Linear search over values(). For example, -6 returns DOUBLE_OPERATION, while -2, which no
	 * constant here uses, returns null, so callers must check for null.
	 */
	public static BuyerComentateDriverEnum getEnumByValue(int value) {
		for (BuyerComentateDriverEnum bcde : BuyerComentateDriverEnum.values()) {
			if (bcde.getValue() == value) {
				return bcde;
			}
		}
		return null;
	}
}
