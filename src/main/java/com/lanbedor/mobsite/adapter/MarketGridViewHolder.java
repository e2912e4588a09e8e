/*
 * Caches a grid cell's short place name view so the cell can be reused.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class MarketGridViewHolder {
	public TextView shortNameView;
}
