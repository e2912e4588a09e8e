package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

/**
 * Caches the name view of one second-level category row.
 */
final class CategoryTwoLevelViewHolder {

	TextView nameView;
}
