/*
 * Holds a parent row's section title and city name views for reuse across binds.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

public final class CityParentHolder {
    public TextView groupTitle, itemName;

}
