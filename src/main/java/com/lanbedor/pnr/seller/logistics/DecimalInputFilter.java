/*
 * Input filter that drops typed characters near the end of a decimal value once its fractional
 * part already has two or more digits. Returning null accepts the input unchanged.
 */
package com.lanbedor.pnr.seller.logistics;

import android.text.InputFilter;
import android.text.Spanned;

final class DecimalInputFilter implements InputFilter {
    
    final ShopDetailFragment fragment;
    
    DecimalInputFilter(ShopDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end,
            Spanned dest, int dstart, int dend) {
        CharSequence ret = null;
        if (!"".equals(source.toString())) {
            String content = dest.toString();
            // 限制小数点后的位数
            String[] pieces = content.split("\\.");
            if (pieces.length > 1) {
                // For dest "3.45" with "6" typed at the end, offset is 1 and dend 4 passes the
                // check, so subSequence(0, 0) rejects the character.
                int offset = pieces[1].length() - 1;
                if (offset > 0 && dend >= content.length() - 2) {
                    ret = source.subSequence(start, end - offset);
                }
            }
        }
        return ret;
    }
}
