package com.lanbedor.sdk.common.widget.switchbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lanbedor.sdk.pay.Styleable;

/**
 * The pay screens' on/off switch: the platform switch, with its labels taken from the layout's
 * payTextOn / payTextOff.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        this(context, null);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.PaySwitch);
        CharSequence on = a.getText(Styleable.PaySwitch_payTextOn);
        CharSequence off = a.getText(Styleable.PaySwitch_payTextOff);
        a.recycle();
        if (on != null) {
            setTextOn(on);
        }
        if (off != null) {
            setTextOff(off);
        }
    }
}
