/*
 * Caches the name and arrow views of an expandable category row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryExpandableViewHolder {
	TextView nameView;
	ImageView arrowView;
}
