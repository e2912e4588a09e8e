/*
 * Holds integer identifiers for the SDK's animation resources. The four push fields are blank
 * finals set in the static block, so only the other three are compile-time constants usable as
 * switch case labels.
 */
package com.lanbedor.sdk.pay;

/**
 * 动画类
 */
public final class PayAnim {
	
	public static final int dilipay_sdk_light_progress_round = 2130968578;
	public static final int dilipay_sdk_progressbar = 2130968579;
	public static final int dilipay_sdk_spinner = 2130968584;
	
	public static final int dilipay_sdk_push_left_in;
	public static final int dilipay_sdk_push_left_out;
	public static final int dilipay_sdk_push_right_in;
	public static final int dilipay_sdk_push_right_out;

	static {
		dilipay_sdk_push_left_in = 2130968580;
		dilipay_sdk_push_left_out = 2130968581;
		dilipay_sdk_push_right_in = 2130968582;
		dilipay_sdk_push_right_out = 2130968583;
	}
}
