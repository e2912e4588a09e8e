/*
 * Maps delivery mode codes 10, 20, 30 and 40 to Chinese display names.
 */
package com.lanbedor.mobsite.util;

import java.util.HashMap;

/**
 * 送货方式，用于获取正确的中文名字
 */
final class DeliveryModeNames extends HashMap<Integer, String> {

	DeliveryModeNames() {
		put(10, "上门自提");
		put(20, "送货上门");
		put(30, "现场交易");
		put(40, "物流配送");
	}
}
