package com.lanbedor.mobsite.util;

import java.util.Map;

/**
 * 账单字典，取自 {@link TradeConstants}
 */
public final class BillDicts {

	/** 带方向（+/-）的交易状态 */
	public static final Map<String, String> statusNames = TradeConstants.payStatusNames;

	/** 交易类型 */
	public static final Map<String, String> tradeTypeNames = TradeConstants.payTypeNames;

	private BillDicts() {
	}
}
