/*
 * Maps signed trade status strings to Chinese labels; "n" and "+n" always share a label, and for
 * states 1 to 3 the "-n" label differs from them.
 */
package com.lanbedor.mobsite.util;

import java.util.HashMap;

/**
 * 其它场景下的交易状态的微小区别，用于获取正确的中文名字。<br/>
 */
final class PayStatusNames extends HashMap<String, String> {
	PayStatusNames() {
		put("-1", "等待付款");
		put("1", "等待对方付款");
		put("+1", "等待对方付款");
		put("-2", "等待对方发货");
		put("2", "等待发货");
		put("+2", "等待发货");
		put("-3", "等待确认收货");
		put("3", "等待对方确认收货");
		put("+3", "等待对方确认收货");
		put("-4", "交易成功");
		put("4", "交易成功");
		put("+4", "交易成功");
		put("-5", "交易关闭");
		put("5", "交易关闭");
		put("+5", "交易关闭");
		put("-6", "已退款");
		put("6", "已退款");
		put("+6", "已退款");
	}
}
