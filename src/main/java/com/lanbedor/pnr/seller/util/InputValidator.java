package com.lanbedor.pnr.seller.util;

import java.util.regex.Pattern;

/**
 * Checks on what the user types in the seller forms.
 */
public final class InputValidator {

	private static final String MOBILE = "^1[34578]\\d{9}$";

	private InputValidator() {
	}

	/** null, or nothing but spaces. */
	public static boolean isEmpty(String text) {
		return text == null || text.trim().length() == 0;
	}

	public static boolean matches(String regex, String text) {
		return text != null && Pattern.matches(regex, text);
	}

	/** Whether the text holds an emoji or another symbol outside the basic plane. */
	public static boolean containsEmoji(String text) {
		if (text == null) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || (c >= 0x2B00 && c <= 0x2BFF)
					|| c == 0xFE0F || c == 0x200D) {
				return true;
			}
		}
		return false;
	}

	/** Free text (remarks, reasons): anything but emoji. */
	public static boolean isValid(String text) {
		return !containsEmoji(text);
	}

	/** A mainland mobile number, e.g. 13812345678. */
	public static boolean isValidPhone(String text) {
		return matches(MOBILE, text);
	}

	/** 8 to 20 letters and digits, with at least one of each. */
	public static boolean isValidPassword(String text) {
		return matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$", text);
	}

	/** 12 to 19 digits. */
	public static boolean isValidBankCard(String text) {
		return matches("^\\d{12,19}$", text);
	}

	public static boolean isChineseLetterOrDigit(String text) {
		return matches("^[\u4e00-\u9fa5a-zA-Z0-9]+$", text);
	}

	/** Chinese characters or letters. */
	public static boolean isValidName(String text) {
		return matches("^[\u4e00-\u9fa5a-zA-Z]+$", text);
	}

	/** A plate such as 京A12345: a province character, a letter, then 5 or 6 letters or digits. */
	public static boolean isPlateNumber(String text) {
		return matches("^[\u4e00-\u9fa5][A-Za-z][A-Za-z0-9]{5,6}$", text);
	}
}
