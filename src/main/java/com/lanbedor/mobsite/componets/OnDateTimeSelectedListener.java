/*
 * Callback that receives the picked date and time as formatted text.
 */
package com.lanbedor.mobsite.componets;

public abstract interface OnDateTimeSelectedListener {
    public abstract void onDateTimeSelected(String dateTime);
}
