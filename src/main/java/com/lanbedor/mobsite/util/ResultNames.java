/*
 * Maps result codes 1 and 2 to Chinese success and failure labels.
 */
package com.lanbedor.mobsite.util;

import java.util.HashMap;

/**
 * 处理结果，用于获取正确的中文名字
 */
final class ResultNames extends HashMap<Integer, String> {
	ResultNames() {
		put(1, "成功");
		put(2, "失败");
	}
}
