/*
 * Caches the name text and the arrow image of one place row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PlaceViewHolder {
    TextView nameView;
    ImageView arrowView;
}
