/*
 * Caches the views of one BuyOnOtherAdapter row: value texts and their label texts, the auth
 * badge, the price layout, and the contact view with its companion line view.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BuyOnOtherViewHolder {
	TextView title;
	TextView description;
	TextView descriptionText;
	TextView place;
	TextView placeText;
	TextView category;
	TextView categoryText;
	TextView freight;
	TextView contact;
	
	View contactLine;

	ImageView authIcon;
	
	LinearLayout freightLayout;
}
