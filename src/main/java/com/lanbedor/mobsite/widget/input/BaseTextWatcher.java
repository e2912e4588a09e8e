/*
 * Text watcher for amount fields that corrects the text after each edit. At most one correction is
 * applied per call, and the method then returns. Changing the Editable inside afterTextChanged
 * calls this method again, so any later rule is checked on that next pass.
 */
package com.lanbedor.mobsite.widget.input;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 金额输入监听：不能以小数点开头，不能以 "00" 开头，只有一个小数点，最多两位小数。
 * 子类可覆盖 afterTextChanged，调用 super 保留这些限制。
 */
public class BaseTextWatcher implements TextWatcher {

    @Override
    public void afterTextChanged( final Editable s ) {
        // A null Editable is treated as empty and left alone.
        String temp = s == null ? "" : s.toString();
        if ( temp.length() == 0 ) {
            return;
        }
        int posDot = temp.indexOf( "." );
        if ( posDot == 0 ) {
            // A leading dot is removed, so ".5" becomes "5".
            s.delete( 0, 1 );
            return;
        }
        if ( temp.startsWith( "00" ) ) {
            // The second of two leading zeros is removed, so "005" becomes "05", and on the next
            // pass "0" followed by "5" is kept.
            s.delete( 1, 2 );
            return;
        }
        int length = temp.length();
        if ( posDot > 0 && ( length - posDot - 1 ) > 2 ) {
            // Digits beyond two decimals are cut. For "1.234", posDot is 1 and length is 5, giving
            // 3 decimals, so delete(4, 5) leaves "1.23".
            s.delete( posDot + 3, length );
            return;
        }
        // A second dot typed at the end is dropped, so "1.2." becomes "1.2".
        if ( temp.endsWith( "." ) && temp.substring( 0, length - 1 ).contains( "." ) ) {
            s.delete( length - 1, length );
        }
    }

    @Override
    public void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ) {
    }

    @Override
    public void onTextChanged( final CharSequence s, final int start, final int before, final int count ) {
    }
}
