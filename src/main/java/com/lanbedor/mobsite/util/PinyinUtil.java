/*
 * Converts Chinese characters to lower-case ASCII pinyin through one lazily built ICU
 * transliterator shared by all callers. When the system cannot build it, enabled is false,
 * toPinyin returns its input unchanged and getToken marks each character UNKNOWN.
 */
package com.lanbedor.mobsite.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * 汉字转拼音（系统 ICU 的 Han-Latin 转换）
 */
public class PinyinUtil {

	private static PinyinUtil instance;

	private final Transliterator transliterator;

	/** 系统支持转换时为 true */
	public final boolean enabled;

	private PinyinUtil() {
		Transliterator t = null;
		try {
			// Han-Latin gives pinyin with tone marks, Latin-ASCII strips the marks and Lower folds
			// the case.
			t = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
		} catch (RuntimeException e) {
			t = null;
		}
		transliterator = t;
		enabled = t != null;
	}

	public static synchronized PinyinUtil getInstance() {
		if (instance == null) {
			instance = new PinyinUtil();
		}
		return instance;
	}

	/**
	 * 一个字符的切分结果：能转成拼音的汉字为 PINYIN，其余为 UNKNOWN
	 */
	public static PinyinToken getToken(char ch) {
		String text = String.valueOf(ch);
		PinyinUtil util = getInstance();
		// Only a single char in the Han script is tried; a surrogate half is not HAN and falls
		// through to UNKNOWN.
		if (util.enabled && Character.UnicodeScript.of(ch) == Character.UnicodeScript.HAN) {
			String pinyin = util.transliterator.transliterate(text).replace(" ", "");
			// A character that comes back unchanged had no reading, so its token stays UNKNOWN.
			if (pinyin.length() > 0 && !pinyin.equals(text)) {
				return new PinyinToken(PinyinToken.PINYIN, text, pinyin);
			}
		}
		return new PinyinToken(PinyinToken.UNKNOWN, text, text);
	}

	/**
	 * 把已累积的字符作为一段加入 tokens，并清空 sb
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public static void flushToken(StringBuilder sb, ArrayList tokens, int type) {
		String text = sb.toString();
		tokens.add(new PinyinToken(type, text, text));
		// Clearing sb lets the caller reuse it for the next run of characters.
		sb.setLength(0);
	}

	/**
	 * 整串转拼音，汉字之间不留空格
	 */
	public String toPinyin(String text) {
		if (!enabled || text == null) {
			return text;
		}
		// The spaces the transliterator puts between syllables are removed, so two characters give
		// one joined word.
		return transliterator.transliterate(text).replace(" ", "");
	}
}
