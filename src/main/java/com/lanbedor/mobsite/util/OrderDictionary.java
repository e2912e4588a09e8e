package com.lanbedor.mobsite.util;

import java.util.Map;

/**
 * 订单字典，取自 {@link TradeConstants}
 */
public final class OrderDictionary {

	/** 订单支付方式：10 在线支付，20 线下付款 ... */
	public static final Map<Integer, String> payTypeNames = TradeConstants.payMethodNames;

	private OrderDictionary() {
	}
}
