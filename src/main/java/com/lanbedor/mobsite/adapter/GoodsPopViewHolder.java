/*
 * Caches the icon and name views of a popup list row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsPopViewHolder {
	
	ImageView iconView;
	
	TextView nameView;
}
