/*
 * Callback that receives a picked string value, such as a ProvincePicker cell.
 */
package com.lanbedor.mobsite.componets;

public abstract interface OnValueSelectedListener {
    public abstract void onValueSelected(String val);
}
