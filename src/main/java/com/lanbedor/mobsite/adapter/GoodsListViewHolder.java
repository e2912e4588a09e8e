/*
 * Caches the views of one goods list row so each rebind skips repeated findViewById lookups.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsListViewHolder {
	TextView idText;
	ImageView iconView;
	TextView descText;
	TextView priceText;
	TextView salesText;
	TextView addressText;//产地
	ImageView specialIcon;
}
