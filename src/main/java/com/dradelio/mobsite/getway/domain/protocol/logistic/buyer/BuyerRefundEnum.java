/*
 * Error codes and messages for a buyer's refund or deduction request, covering unsupported state,
 * too many requests and invalid amounts.
 */
package com.dradelio.mobsite.getway.domain.protocol.logistic.buyer;

public enum BuyerRefundEnum {

	UNSURPORT_OPERATION(-5, "当前状态不支持提交扣款申请操作"),
	OVER_OPERATION_TIMES(-7, "超过退款申请最大次数"),
	NOT_PAYONLINE(-15, "超过退款申请最大次数"),
	ILLEAGE_NUM(-14, "金额不合法"),
	NETWORK_EXCEPTION(-1, "网络异常");

	private int value;
	private String desc;

	private BuyerRefundEnum(int value, String desc) {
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
	 * The codes are distinct, so at most one constant matches. For example, -14 gives ILLEAGE_NUM,
	 * and any unlisted code gives null.
	 */
	public static BuyerRefundEnum getEnumByValue(int value) {
		for (BuyerRefundEnum bre : BuyerRefundEnum.values()) {
			if (bre.getValue() == value) {
				return bre;
			}
		}
		return null;
	}
}
