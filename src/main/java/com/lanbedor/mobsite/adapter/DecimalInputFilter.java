/*
 * Limits the digits after a decimal point by looking at the text already in the field, not at the
 * text that would result.
 */
package com.lanbedor.mobsite.adapter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 数字输入过滤，限制小数位数
 */
final class DecimalInputFilter implements InputFilter {

	final PurchaseGoodsAdapter adapter;

	DecimalInputFilter(PurchaseGoodsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String dvalue = dest.toString();
		CharSequence inputText = source;
		// Deletions arrive as an empty source; returning null keeps them unchanged.
		if ("".equals(inputText.toString())) {
			return null;
		}
		// The dot is regex-escaped; text with no dot, or with a dot but nothing after it, such as
		// "12.", splits into one element and is never cut.
		String[] splitArray = dvalue.split("\\.");
		if (splitArray.length > 1) {
			String dotValue = splitArray[1];
			int diff = dotValue.length() - 1;
			// Example: dest "1.23" has fraction "23", so diff is 1; with the cursor at the end,
			// dend 4 ≥ 2, source "4" becomes subSequence(0, 0), an empty string, and the key is
			// dropped. With dest "1.2", diff is 0 and input passes.
			if (diff > 0 && dend >= (dvalue.length() - 2)) {
				// 只保留一位小数
				return source.subSequence(start, end - diff);
			}
		}
		return null;
	}
}
