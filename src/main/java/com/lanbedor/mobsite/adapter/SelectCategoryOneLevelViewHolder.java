/*
 * Holds the icon, name and description views of one top-level category row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 分类视图
 */
final class SelectCategoryOneLevelViewHolder {

	ImageView icon;
	TextView nameText;
	TextView descText;
}
