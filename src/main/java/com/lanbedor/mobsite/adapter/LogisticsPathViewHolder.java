/*
 * Caches one timeline row's connector lines, description text, point icon and divider; owner ties
 * it to its LogisticsPathAdapter.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class LogisticsPathViewHolder {
	View bottomLine;
	View topLine;
	TextView descriptionView;
	ImageView pointView;
	View dividerView;
	
	final LogisticsPathAdapter owner;

	LogisticsPathViewHolder(LogisticsPathAdapter owner) {
		this.owner = owner;
	}

}
