package com.lanbedor.mobsite.widget.input;

import android.text.Editable;
import android.text.TextUtils;

/**
 * 输入框最大值监听
 *
 */
public final class MaxValueTextWatcher extends BaseTextWatcher {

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
                // index 5 leaves "100000" again.
                if ( Double.parseDouble( input ) > 999999 ) {
                    s.delete( 5, 6 );
                }
            }
        }
    }

    @Override
    public void beforeTextChanged( final CharSequence s, final int start, final int count, final int after ) {

    }

    @Override
    public void onTextChanged( final CharSequence s, final int start, final int before, final int count ) {

    }

}
