/*
 * Caches the id, name and check icon views of one place filter row.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsPlaceFilterViewHolder {
	
	TextView idText;
	TextView nameText;
	ImageView checkIcon;
	
}
