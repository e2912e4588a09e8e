/*
 * Gives subclasses a click gate, isCanClickX, built on a single stored timestamp.
 */
package com.lanbedor.pnr.seller;

import com.lanbedor.mobsite.BaseActivity;

/**
 * 所有需要屏蔽快速点击的界面，继承此类
 */
public class ThrottledActivity extends BaseActivity {

	private long preClickTime = 0;

	public boolean isCanClickX() {
		long now = System.currentTimeMillis();
		// 1.5秒内只能响应点击一次
		if (now - preClickTime > 1500) {
			preClickTime = now;
			return true;
		}
		// Refused clicks also reset the timestamp, so clicks at 0, 1000 and 2000 ms give true,
		// false, false.
		preClickTime = now;
		return false;
	}
}
