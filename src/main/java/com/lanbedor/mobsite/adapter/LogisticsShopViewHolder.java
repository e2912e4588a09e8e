package com.lanbedor.mobsite.adapter;

import android.widget.ListView;
import android.widget.TextView;

/**
 * Child views of one shop row, kept as the row's tag for recycling.
 */
final class LogisticsShopViewHolder {
	TextView nameView;
	TextView dateView;
	ListView itemList;
	
	final LogisticsShopAdapter owner;
	
	LogisticsShopViewHolder(LogisticsShopAdapter owner) {
		this.owner = owner;
	}

}
