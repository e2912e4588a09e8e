/*
 * Caches a list row's full place name view so the row can be reused.
 */
package com.lanbedor.mobsite.adapter;

import android.widget.TextView;

final class MarketViewHolder {
	public TextView placeNameView;
}
