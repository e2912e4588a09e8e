/*
 * Checks user input against fixed regular expressions. Each isXxx method passes its pattern and
 * the input to matches, which compiles the pattern on every call and returns false for null.
 * isEmpty is separate: it treats null and whitespace-only text as empty.
 */
package com.lanbedor.mobsite.util;

import java.util.regex.Pattern;

/**
 * 字符串与输入校验工具类
 */
public final class StringUtil {

	/** 手机号：1 开头，第二位 3/4/5/7/8，共 11 位 */
	private static final String MOBILE = "^1[34578]\\d{9}$";

	/** 姓名：2~15 位汉字，可含间隔号 */
	private static final String NAME = "^[\u4E00-\u9FA5·.]{2,15}$";

	/** 密码：6~16 位字母或数字 */
	private static final String PASSWORD = "^[0-9a-zA-Z]{6,16}$";

	/** 联系电话：手机号或带区号的固定电话 */
	private static final String PHONE = "^(1[34578]\\d{9})|(0\\d{2,3}-?\\d{7,8})$";

	/** 营业执照注册号 15 位数字，或 18 位统一社会信用代码 */
	private static final String BUSINESS_LICENSE = "^(\\d{15})|([0-9A-Z]{18})$";

	/** 只含中文、字母和数字 */
	private static final String CHINESE_LETTER_DIGIT = "^[\u4E00-\u9FA5a-zA-Z0-9]+$";

	private StringUtil() {
	}

	/**
	 * null、空串或只有空白都算空
	 */
	public static boolean isEmpty(String text) {
		// trim strips leading and trailing characters up to U+0020, so "   " counts as empty and "
		// a " does not.
		return text == null || text.trim().length() == 0;
	}

	public static boolean matches(String regex, String input) {
		// matches() requires the whole input to fit the pattern, not just part of it, so
		// "13812345678x" fails MOBILE. A null input short-circuits to false before the pattern is
		// compiled.
		return input != null && Pattern.compile(regex).matcher(input).matches();
	}

	public static boolean isMobileNumber(String mobile) {
		return matches(MOBILE, mobile);
	}

	public static boolean isValidName(String name) {
		return matches(NAME, name);
	}

	public static boolean isValidPassword(String password) {
		return matches(PASSWORD, password);
	}

	public static boolean isValidPhone(String phone) {
		return matches(PHONE, phone);
	}

	public static boolean isBusinessLicenseNumber(String number) {
		return matches(BUSINESS_LICENSE, number);
	}

	public static boolean isChineseLetterOrDigit(String text) {
		return matches(CHINESE_LETTER_DIGIT, text);
	}
}
