/*
 * Bundles references to one place row's name text, arrow image and check box in a single object.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class CheckablePlaceViewHolder {
    TextView nameView;
    ImageView arrowView;
    CheckBox checkBox;

}
