/*
 * Focus listener that, when an EditText loses focus, rewrites its numeric text into the range min
 * to max with a fixed count of decimal places, then passes the event to an optional delegate.
 */
package com.lanbedor.mobsite.widget.input;

import android.view.View;
import android.widget.EditText;

import java.util.Locale;

import com.lanbedor.sdk.common.util.StringUtils;

/**
 * 输入框范，围限制失去焦点事件
 * 
 */
public final class DecimalRangeFocusListener implements View.OnFocusChangeListener {
    // 最小值
    private double minValue;
    // 最大值
    private double maxValue;
    // 小数位数
    private int decimalPlaces = 0;

    private View.OnFocusChangeListener delegate;

    /**
     * Throws IllegalArgumentException when min exceeds max; equal bounds are allowed.
     */
    public DecimalRangeFocusListener( final double min, final double max, final int places,
            final View.OnFocusChangeListener delegate ) {
        minValue = min;
        maxValue = max;
        decimalPlaces = places;

        if ( minValue > maxValue ) {
            throw new IllegalArgumentException( "Minimal must less than maximal" );
        }
        this.delegate = delegate;
    }

    @Override
    public void onFocusChange( final View v, final boolean hasFocus ) {

        if ( !hasFocus && v instanceof EditText ) {
            EditText text = (EditText) v;
            String s = text.getText().toString();
            // Empty text becomes the minimum, e.g. min 0 with 2 places gives "0.00", and the early
            // return skips the delegate.
            if ( StringUtils.isEmpty( s ) ) {
                // 如果输入框失去焦点，且没有内容，默认为最小值
                if ( decimalPlaces > 0 ) {
                    text.setText( String.format( Locale.ROOT, "%1$." + decimalPlaces + "f", minValue ) );
                } else {
                    text.setText( String.format( "%1$d", (int) ( minValue ) ) );
                }
                return;
            } else {
                // Text that is not a number, such as "-" alone, makes Double.valueOf throw
                // NumberFormatException.
                double value = Double.valueOf( s );
                if ( ( value < minValue ) || ( value > maxValue ) ) {

                    // With bounds 0 and 100 and 2 places, 150 becomes "100.00"; with 0 places the
                    // int cast drops any fraction.
                    double upperCapped = Math.min( maxValue, value );
                    double clamped = Math.max( minValue, upperCapped );

                    if ( decimalPlaces > 0 ) {
                        // 带小数点
                        text.setText( String.format( Locale.ROOT, "%1$." + decimalPlaces + "f", clamped ) );
                    } else {
                        // 不带小数点
                        text.setText( String.format( "%1$d", (int) clamped ) );
                    }
                } else {
                    // In-range text is rewritten only when its point is misplaced: with 0 places
                    // "12.5" is cut to "12"; with 2 places "3.1" has its point at index 1, not 3 -
                    // 1 - 2 = 0, so it becomes "3.10".
                    if ( decimalPlaces <= 0 && s.contains( "." ) ) {
                        // 当前不要求小数点,却含有一个小数点
                        text.setText( s.substring( 0, s.indexOf( '.' ) ) );
                    } else if ( !s.contains( "." ) || s.lastIndexOf( "." ) != s.length() - 1 - decimalPlaces ) {
                        // 不含小数点或小数位数不为声明位数
                        if ( decimalPlaces > 0 ) {
                            // 带小数点
                            text.setText( String.format( Locale.ROOT, "%1$." + decimalPlaces + "f", value ) );
                        } else {
                            // 不带小数点
                            text.setText( String.format( "%1$d", (int) value ) );
                        }
                    }
                }
            }
        }

        // Reached on focus gain and on every non-empty focus loss.
        if ( delegate != null ) {
            delegate.onFocusChange( v, hasFocus );
        }
    }
}
