/*
 * Input filter that stops more characters being inserted into the decimal part of an amount once
 * that part already has two digits.
 */
package com.lanbedor.pnr.seller;

import android.text.InputFilter;
import android.text.Spanned;

final class OpenStoreDecimalFilter implements InputFilter {
	final OpenStoreActivity activity;
	OpenStoreDecimalFilter(OpenStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// Deletions arrive with an empty source and are always allowed.
		if(!"".equals(source.toString())){	
			String current = dest.toString();
			//分隔小数位数
			String[] splitArray = current.split("\\.");
			if(splitArray.length > 1){
				String dotValue = splitArray[1];
				int diff = dotValue.length() - 1;
				if(diff > 0) {
					int newpos = current.length() - 2;
					// Example: with dest "3.14", newpos is 2, so typing at positions 2 to 4 is
					// refused by returning an empty sequence, while typing before the dot is
					// allowed. Returning null keeps the input unchanged.
					if (dend >= newpos){
						return source.subSequence(start, start);
					}
				}
			}
		}

		return null;
	}
}
