package com.lanbedor.mobsite.util;

/**
 * 汉字转拼音，由 {@link PinyinUtil} 完成
 */
public final class PinyinHelper {

	private static final PinyinHelper instance = new PinyinHelper();

	private PinyinHelper() {
	}

	public static PinyinHelper getInstance() {
		return instance;
	}

	public String toPinyin(String text) {
		return PinyinUtil.getInstance().toPinyin(text);
	}
}
