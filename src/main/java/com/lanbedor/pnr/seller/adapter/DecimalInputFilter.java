/*
 * Input filter that refuses extra digits once the decimal part of the text already has two or more
 * digits and the edit falls in that decimal tail.
 */
package com.lanbedor.pnr.seller.adapter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 价格输入精度过滤
 */
final class DecimalInputFilter implements InputFilter {

    final GoodsDetailAdapter adapter;

    DecimalInputFilter(GoodsDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive as an empty source and are always let through.
        if (!"".equals(source.toString())) {
            String foulString = dest.toString();
            String[] foulStringL = foulString.split("\\."); // 转义小数点.
            // split drops trailing empty strings, so "12." yields one piece and still accepts a
            // first decimal digit.
            if (foulStringL.length > 1) {
                // Example: "12.3" has a one-digit tail and accepts another digit. "12.35" has two,
                // so an edit with dend 3 or more (3 >= 5 - 2) is refused, while an edit before the
                // point is kept.
                if (foulStringL[1].length() - 1 > 0) {
                    if (dend >= foulString.length() - 2) { // 输入小数点后最多允许两位
                        // Returning an empty slice drops the typed text; returning null keeps the
                        // input unchanged.
                        return source.subSequence(start, start);
                    }
                }
            }
        }
        return null;
    }

}
