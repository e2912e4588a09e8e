/*
 * Holds one category row's child views, kept as the row's tag.
 */
package com.lanbedor.pnr.seller.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

final class CategoryViewHolder {
	TextView nameView;
	CheckBox checkBox;
	View layout;
}
