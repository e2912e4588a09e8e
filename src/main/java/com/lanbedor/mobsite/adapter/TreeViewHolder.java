/*
 * Caches the name text and arrow image of one TreeAdapter row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TreeViewHolder {
	TextView nameView;
	ImageView arrowView;
}
