/*
 * Callback that receives a selected index as a plain int.
 */
package com.lanbedor.mobsite.componets;

public abstract interface OnIndexSelectedListener {
    public abstract void onIndexSelected(int i);
}
