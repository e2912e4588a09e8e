/*
 * Caches a first-level row's name and its selection-colored layout.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.TextView;

final class CategoryOneLevelViewHolder {
	TextView nameView;
	
	View layoutView;
}
