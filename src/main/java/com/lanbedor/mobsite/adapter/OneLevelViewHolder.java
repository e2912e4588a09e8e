/*
 * Caches the icon, name and description views of a top-level category row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class OneLevelViewHolder {
    ImageView iconView;
    TextView nameView;
    TextView descView;
}
