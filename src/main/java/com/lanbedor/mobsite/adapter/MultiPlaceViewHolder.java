/*
 * Caches the name text and check box of one multi-place row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

final class MultiPlaceViewHolder {

    TextView nameView;
    CheckBox checkBox;
}
