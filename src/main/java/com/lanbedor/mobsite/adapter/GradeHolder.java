/*
 * Caches a grade row's checkbox and keeps the adapter that created it.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;

public final class GradeHolder {
    final GradeFilterAdapter adapter;

    public GradeHolder(GradeFilterAdapter adapter) {
        this.adapter = adapter;
    }

    public CheckBox checkBox;
}
