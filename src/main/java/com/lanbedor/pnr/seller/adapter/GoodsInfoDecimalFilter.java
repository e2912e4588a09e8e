/*
 * Price-precision filter for GoodsInfoAdapter, using the same rule as DecimalInputFilter. Once the
 * text after the point has at least two digits, insertions at or after position length minus 2 are
 * refused.
 */
package com.lanbedor.pnr.seller.adapter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 商品信息价格输入精度过滤器
 */
final class GoodsInfoDecimalFilter implements InputFilter {

    final GoodsInfoAdapter adapter;

    GoodsInfoDecimalFilter(GoodsInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions arrive as an empty source and always pass.
        if (!"".equals(source.toString())) {
            String foulString = dest.toString();
            String[] foulStringL = foulString.split("\\."); // 转义小数点.
            if (foulStringL.length > 1) {
                if (foulStringL[1].length() - 1 > 0) {
                    // Example: "8.25" has length 4, so an edit with dend 2 or more is dropped,
                    // while typing before the point (dend 0 or 1) is kept.
                    if (dend >= foulString.length() - 2) { // 输入小数点后最多允许两位
                        return source.subSequence(start, start);
                    }
                }
            }
        }
        return null;
    }

}
