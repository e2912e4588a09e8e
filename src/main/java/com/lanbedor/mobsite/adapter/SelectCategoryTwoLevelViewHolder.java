/*
 * Holds the single name text view of a category list row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

/**
 * 分类二级列表视图
 */
final class SelectCategoryTwoLevelViewHolder {

	TextView nameText;
}
