/*
 * A plain holder; in the tokens PinyinUtil builds, type is one of the three constants below and
 * pinyin repeats text when no conversion happened.
 */
package com.lanbedor.mobsite.util;

/**
 * 拼音切分的一段：原文和（汉字时的）拼音
 */
public class PinyinToken {

	/** 原样保留的字符 */
	public static final int LATIN = 1;

	/** 写成拼音的汉字 */
	public static final int PINYIN = 2;

	/** 无法转换的字符 */
	public static final int UNKNOWN = 3;

	public int type;

	public String text;

	public String pinyin;

	public PinyinToken(int type, String text, String pinyin) {
		this.type = type;
		this.text = text;
		this.pinyin = pinyin;
	}
}
