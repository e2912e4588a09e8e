/*
 * Caches the id text, name text and check image views of one attribute filter row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AttributeViewHolder {
	TextView idView;
	TextView nameView;
	ImageView checkView;
}
