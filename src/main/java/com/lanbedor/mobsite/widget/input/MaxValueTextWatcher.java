package com.lanbedor.mobsite.widget.input;

import android.text.Editable;
import android.text.TextUtils;

/**
 * 输入框最大值监听
 *
 */
public final class MaxValueTextWatcher extends BaseTextWatcher {

    private int mStart;

    private int mCount;

    /**
     * Caps whole numbers without a decimal point at six digits. Text containing "." is never
     * trimmed.
     */
    @Override
    public void afterTextChanged( final Editable s ) {

        super.afterTextChanged( s );
        String input = s.toString();
        if ( input.indexOf( "." ) == -1 ) {
            if ( !TextUtils.isEmpty( input ) ) {
                // For example, typing a seventh digit into "100000" gives "1000000". Deleting
                // the last inserted digit leaves "100000" again; a change that inserted nothing
                // (a deleted point) loses the last digit.
                if ( Double.parseDouble( input ) > 999999 ) {
                    int end = mCount > 0 ? mStart + mCount : input.length();
                    s.delete( end - 1, end );
                }
            }
        }
    }

    @Override
    public void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ) {

    }

    @Override
    public void onTextChanged( final CharSequence s, final int start, final int before, final int count ) {
        mStart = start;
        mCount = count;
    }

}
