/*
 * Caches a place row's arrow, check mark and name views.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ChoosePlaceViewHolder {
    ImageView arrowView, checkedView;
    TextView nameView;
}
