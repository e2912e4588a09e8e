/*
 * Maps pay method codes 10 through 40 to Chinese display names.
 */
package com.lanbedor.mobsite.util;

import java.util.HashMap;

/**
 * 支付方式，用于获取正确的中文名字
 */
final class PayMethodNames extends HashMap<Integer, String> {

	PayMethodNames() {
		put(10, "在线支付");
		put(20, "线下付款");
		put(40, "赊账支付");
		put(30, "提货付款");
	}
}
