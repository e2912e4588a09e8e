package com.lanbedor.mobsite.util;

/**
 * 首选项中的键
 */
public final class PrefKeys {

	/** 客服热线，由系统配置接口写入 */
	public static final String SERVICE_HOT_LINE = IntentKeys.contactPhoneKey;

	private PrefKeys() {
	}
}
