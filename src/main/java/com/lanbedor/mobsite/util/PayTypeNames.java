/*
 * Maps pay type strings "1" to "3" to Chinese display names.
 */
package com.lanbedor.mobsite.util;

import java.util.HashMap;

/**
 * 支付类型，用于获取正确的中文名字
 */
final class PayTypeNames extends HashMap<String, String> {
	PayTypeNames() {
		put("1", "即时到账");
		put("2", "冻结即时到账");
		put("3", "担保交易");
	}
}
