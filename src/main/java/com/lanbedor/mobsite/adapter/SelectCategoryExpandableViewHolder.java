/*
 * Holds a category row's name text and, for group rows only, its arrow icon.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类视图
 */
final class SelectCategoryExpandableViewHolder {

	TextView nameText;
	ImageView arrowIcon;
}
