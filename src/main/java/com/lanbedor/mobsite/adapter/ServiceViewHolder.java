/*
 * Holds the views of one service row: background, icon, title, description, unread text, and two
 * plain views named hasMessageView and spaceView.
 */
package com.lanbedor.mobsite.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ServiceViewHolder {
	View background;
	
	ImageView iconView;
	TextView titleView;
	TextView descriptionView;
	TextView unreadView;
	View hasMessageView;
	View spaceView;
}
